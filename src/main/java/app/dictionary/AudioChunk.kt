package app.dictionary

/**
 * One synthesized sentence: its audio (null when synthesis gave none), its text and its index in the
 * text being read.
 */
class AudioChunk(val audio: ByteArray?, val text: String, val index: Int)
