package com.elvomex.weather.extensions

/**
 * For example, "hELLO wORLD" becomes "Hello World", and repeated spaces stay because empty words
 * are kept.
 */
val String.capWords: String get() {
    return split(" ").map { word ->
        var w = word.lowercase()
        if (w.isNotEmpty())
            w = w[0].toString().uppercase() + w.substring(1)
        w
    }.joinToString(" ")
}

val String.humanize: String get() {
    // 1. split at underscores and spaces
    val splitText = split("_", " ")
    // 2. split at uppercase characters
    val words = arrayListOf<String>()
    splitText.forEach {
        // The lookahead keeps each capital with its word, so "firstName" splits into "first" and
        // "Name".
        val split = it.split("(?=[A-Z])".toRegex())
        words.addAll(split)
    }
    // 3. cap first letter on each word
    val iterator = words.iterator()
    val capWords = arrayListOf<String>()
    while (iterator.hasNext()){
        capWords.add(iterator.next().lowercase().capWords)
    }
    // 4. build string and remove 2 spaces if exists
    return capWords.joinToString(" ").replace("  ", " ").trim()
}
