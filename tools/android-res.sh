#!/usr/bin/env bash
# Prepares everything Gradle/AGP would normally do for a Robolectric unit-test build:
#  1. puts AAR classes (classes.jar + libs/*.jar) on the class path by unzipping them into
#     target/classes (main scope) and target/test-classes (test-only AARs such as androidx.test:monitor);
#  2. merges AAR assets + app assets into target/android/assets;
#  3. runs aapt v1 once over the app res (which holds com.common.module's too) + every AAR res dir, producing
#     R.java for the app package and com.common.module (--extra-packages), the full symbol table
#     target/android/R.txt and the binary resource bundle target/android/resources.ap_ that
#     Robolectric loads;
#  4. writes a lean R.java for every AAR package that ships resources (its own R.txt symbols with
#     the final ids), as AGP does.
# Called by exec-maven-plugin in the initialize phase, after maven-dependency-plugin has copied
# the AAR files into target/aars/{main,test}/.
set -euo pipefail
B="$(cd "${1:-.}" && pwd)"
T="$B/target"
AAPT="${AAPT:-aapt}"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
APP_PKG="com.privitra.binfileviewer"
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework-res.apk not found at $FW" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android/assets"

# 0. maven-dependency-plugin copied the .aar files to target/aars/{main,test}/; unzip each one
#    into a directory of the same name (without .aar)
for a in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; mkdir -p "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done

# 0b. AARs are built for aapt2; rewrite the aapt2-only forms that aapt v1 rejects:
#     <id name="x"/>                         -> <item type="id" name="x"/>
#     <attr format="float" name="android:alpha"/> (format on a framework attr, in styleables)
#                                            -> <attr name="android:alpha"/>
find "$T"/aars/main -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
#     forward references to ids declared later in the same file: "@id/x" -> "@+id/x"
find "$T"/aars/main -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# 1. AAR classes
unpack_classes() { # $1 = dir with unpacked AARs, $2 = destination class dir
  local d j
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null
    done
  done
  return 0
}
unpack_classes "$T/aars/main" "$T/classes"
unpack_classes "$T/aars/test" "$T/test-classes"

# 2. assets: app first wins, then AARs
rm -rf "$T/android/assets"; mkdir -p "$T/android/assets"
for d in "$T"/aars/main/*/assets; do [ -d "$d" ] && cp -rn "$d"/. "$T/android/assets/"; done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets"/. "$T/android/assets/"

# 3. resources: -S order = precedence (first wins); later dirs are overlays (--auto-add-overlay)
RES=(-S "$B/src/main/res")
EXTRA=com.common.module
for d in "$T"/aars/main/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then RES+=(-S "${d}res"); fi
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${RES[@]}" \
  -A "$T/android/assets" \
  -J "$T/generated-sources/r" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"

# 4. R classes for the libraries, as AGP makes them: each AAR's own symbols (its R.txt) with the
#    final ids from the app's full symbol table (target/android/R.txt written by aapt above).
#    (aapt --extra-packages would write the full ~2 MB R.java into every package instead.)
declare -A LIB_RTXT=()
for d in "$T"/aars/main/*/; do
  [ -s "${d}R.txt" ] || continue
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)"
  LIB_RTXT[$pkg]+=" ${d}R.txt"
done
for pkg in "${!LIB_RTXT[@]}"; do
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; full[$2 " " $3] = v; next }
    { k = $2 " " $3; if (!(k in full) || (k in seen)) next; seen[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " full[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/android/R.txt" ${LIB_RTXT[$pkg]} > "$out"
done
echo "android-res: $(ls "$T"/aars/main/*.aar | wc -l) AARs, R for $APP_PKG${EXTRA:+ + $EXTRA} + ${#LIB_RTXT[@]} library packages, $(du -h "$T/android/resources.ap_" | cut -f1) resources.ap_"
