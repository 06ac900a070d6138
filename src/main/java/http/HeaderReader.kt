/*
 * Reads header lines until the first empty one, collecting names and trimmed values as alternating
 * entries; every line read lowers one limit shared by all reads of this reader.
 */
package http

import ig.s_2
import wg.h
import java.io.EOFException

/**
 * Класс для получения заголовков из источника
 */
class HeaderReader(val source : h) {
	var headerLimit = 262_144L
	@Throws(EOFException::class)
	fun readHeaders(): s_2 {
		// Parse header lines.
		val result = ArrayList<String>(20)
		while (true) {
			val line = readLine()
			if (line.isEmpty()) break
			// The search starts at 1 so a leading colon stays in the name: ":path: /x" gives
			// ":path" and "/x", while ":x" goes to the next branch.
			val index = line.indexOf(':', 1)
			if (index != -1) {
				val name = line.substring(0, index)
				val value = line.substring(index + 1)
				result.add(name)
				result.add(value.trim())
			} else if (line[0] == ':') {
				val value = line.substring(1)
				result.add("")
				result.add(value.trim())
			} else {
				result.add("")
				result.add(line.trim())
			}
		}
		return s_2(result.toTypedArray(), null)
	}
	@Throws(EOFException::class)
	fun readLine() : String {
		val line = source.J(headerLimit)
		headerLimit -= line.length
		return line
	}
}
