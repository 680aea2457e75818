package utils

/**
 * Turns a file's bytes into printable text lines for the PDF: printable ASCII stays, a tab becomes
 * spaces, any other byte becomes '.', and lines are wrapped at MAX_LINE_LENGTH characters.
 */
object BinTextParser {
    private const val MAX_LINE_LENGTH = 80

    fun parse(bytes: ByteArray): ArrayList<String> {
        val lines = ArrayList<String>()
        val line = StringBuilder()
        for (byte in bytes) {
            when (val value = byte.toInt() and 0xFF) {
                '\n'.code -> {
                    lines.add(line.toString())
                    line.clear()
                }
                '\r'.code -> {}
                '\t'.code -> line.append("    ")
                in 0x20..0x7E -> line.append(value.toChar())
                else -> line.append('.')
            }
            while (line.length > MAX_LINE_LENGTH) {
                lines.add(line.substring(0, MAX_LINE_LENGTH))
                line.delete(0, MAX_LINE_LENGTH)
            }
        }
        if (line.isNotEmpty()) {
            lines.add(line.toString())
        }
        return lines
    }
}
