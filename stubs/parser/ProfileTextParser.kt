// Stand-in for the shrunk parser that ProfileInstallerImpl.readFirstLine hands the first line to
// (see README): the line is the result, null (an empty stream) stays null.
package parser

object ProfileTextParser {
    fun parse(line: String?): Any? = line
}
