package app.dictionary

import kotlinx.coroutines.sync.withPermit

private suspend fun SpeechViewModel.synthesizeChunks(chunks: ArrayList<String>, engineType: TtsType) {
        // Returns as soon as audioChannel is null; each chunk is sent with its index.
        chunks.forEachIndexed { index, chunkText ->
            if (audioChannel == null) return
            synthesisPermits.withPermit {
                val audio = when (engineType) {
                    TtsType.ETTS -> speechClient.synthesize(settings.voice(), settings.speechRate(), chunkText)
                    else -> speechClient.synthesize(engineType, chunkText)
                }
                // If audioChannel became null during synthesis, this audio is dropped and the
                // remaining chunks are skipped.
                audioChannel?.send(AudioChunk(audio, chunkText, index)) ?: return
            }
        }
    }
