#!/usr/bin/env python3
"""Stand-in for the ad-data server, which is not rebuilt: it answers GET /app/getAds?appKey=...
with the JSON document in ads.json (the shape of AdDataResponse), and GET /logo.png with the
promoted app's logo. Listens on 127.0.0.1:8089, the address in the app's ads_base_url string.

    python3 stubs/ad-server/ad_server.py [port]
"""
import http.server
import os
import sys
import urllib.parse

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        url = urllib.parse.urlparse(self.path)
        if url.path == "/app/getAds" and urllib.parse.parse_qs(url.query).get("appKey"):
            name, content_type = "ads.json", "application/json"
        elif url.path == "/logo.png":
            name, content_type = "logo.png", "image/png"
        else:
            self.send_error(404)
            return
        with open(os.path.join(HERE, name), "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
