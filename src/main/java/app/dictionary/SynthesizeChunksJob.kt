package app.dictionary

import kotlinx.coroutines.sync.withPermit

private suspend fun TtsViewModel.synthesizeChunks(chunks: ArrayList<String>, engineType: TtsType) {
        // Returns as soon as playbackJob is null; each chunk is sent with its index.
        chunks.forEachIndexed { index, chunkText ->
            if (playbackJob == null) return
            progressRange.withPermit {
                val audio = when (engineType) {
                    TtsType.ETTS -> audioStore.synthesize(settings.voice(), settings.speechRate(), chunkText)
                    else -> mainHandlerLazy.value.synthesize(chunkText)
                }
                // If playbackJob became null during synthesis, this audio is dropped and the
                // remaining chunks are skipped.
                playbackJob?.send(AudioChunk(audio, chunkText, index)) ?: return
            }
        }
    }
