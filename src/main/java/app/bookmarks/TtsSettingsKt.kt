/*
 * Builds the Compose screens for text-to-speech settings and for a row of reading controls.
 * TtsSettingsContent stacks a hint and a chip row for picking the TTS type, then adds sections
 * chosen by that type: an engine chooser for GPT, a voice list for ETTS, a locale chip for SYSTEM,
 * and speed presets in every case. The composables here hold no state: they draw from the values
 * passed in and report each tap through a callback. A chip only shows as selected once the caller
 * stores the new value and recomposes with it. ReadingControls lays out playback buttons whose set
 * depends on reading state, TTS type and whether progress exists.
 */
package app.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixnora.home.R
import app.dictionary.ReadingState
import app.dictionary.TtsType
import app.search2.SectionDivider
import app.search2.SmallSpacer
import app.translate2.TtsEngine2
import app.voices.ArticleSnapshot
import app.search.ChoiceChip
import app.ui.isTablet
import java.util.Locale

// Speed presets in percent
public val speedPresetsLow: List<Int> = listOf(75, 100, 125)

/**
 * The low presets always appear in SpeedSection. The high presets join that row on tablets and
 * move to a second row (PitchSection) on other devices, so each preset is shown once. Chips match
 * playbackSpeed by exact equality, so a value such as 110 leaves no chip selected.
 */
public val speedPresetsHigh: List<Int> = listOf(150, 175, 200)

/**
 * Only ttsType decides which sections appear. Arguments for the other types, such as locale when
 * the type is GPT, are accepted but not drawn.
 */
@Composable
public fun TtsSettingsContent(readingState: ReadingState, ttsType: TtsType, locale: Locale, ttsEngine: app.translate2.TtsEngine2, selectedVoice: ArticleSnapshot, availableVoices: List<ArticleSnapshot>, playbackSpeed: Int, onSpeedSelect: (Int) -> Unit, onEngineSelect: (app.translate2.TtsEngine2) -> Unit, onVoiceSelect: (ArticleSnapshot) -> Unit, onLocaleClick: () -> Unit, onTypeSelect: (TtsType) -> Unit, onVoiceClick: () -> Unit): Unit {
  Column(modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp).padding(2.dp)) {
    ProgressHint()
    TtsTypeSelector(ttsType, readingState, onTypeSelect)
    // The error hint shows for ETTS and GPT but not for SYSTEM.
    if (listOf(TtsType.ETTS, TtsType.GPT).contains(ttsType)) {
      ErrorHint()
    }
    if (ttsType == TtsType.GPT) {
      EngineSelector(ttsEngine, onEngineSelect)
    }
    if (ttsType == TtsType.ETTS) {
      VoiceLanguageSection(selectedVoice, onVoiceClick, availableVoices, onVoiceSelect)
    }
    if (ttsType == TtsType.SYSTEM) {
      SystemLanguageItem(locale, onLocaleClick)
    }
    SpeedSection(playbackSpeed, onSpeedSelect)
    // This complements the tablet check inside SpeedSection: on a phone the 150–200% chips wrap
    // into this separate row instead of widening the first one.
    if (!(isTablet(LocalContext.current))) {
      PitchSection(playbackSpeed, onSpeedSelect)
    }
  }
}

/**
 * While reading is not IDLE, only the current type's chip stays enabled, so the type cannot change
 * mid-reading. For example, if GPT is playing, the ETTS and SYSTEM chips are disabled and the GPT
 * chip stays tappable. The when below has no else branch, so any new TtsType needs its own label
 * here.
 */
@Composable
private fun TtsTypeSelector(ttsType: TtsType, readingState: ReadingState, onTypeSelect: (TtsType) -> Unit): Unit {
  Row {
    for (type in TtsType.TYPE_LIST) {
      val selected = ttsType === type
      val enabled = readingState === ReadingState.IDLE || selected
      ChoiceChip(onClick = {
        onTypeSelect(type)
      }, selected = selected, text = stringResource(when (type) {
        TtsType.ETTS -> R.string.option_etts
        TtsType.GPT -> R.string.option_gpt
        TtsType.SYSTEM -> R.string.option_system
      }), enabled = enabled, modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
    }
  }
}

/**
 * Adds one chip per TtsEngine2 entry, in declaration order, labelled with the constant's raw name
 * rather than a string resource. There is no Row, so the chips stack in the caller's Column.
 */
@Composable
private fun EngineSelector(ttsEngine: app.translate2.TtsEngine2, onEngineSelect: (app.translate2.TtsEngine2) -> Unit): Unit {
  for (engine in app.translate2.TtsEngine2.entries) {
    ChoiceChip(selected = ttsEngine === engine, onClick = {
      onEngineSelect(engine)
    }, text = engine.name, modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
  }
}

/**
 * The selected voice comes first and is always marked selected. Tapping it calls onVoiceClick, not
 * onVoiceSelect. Other voices follow, and the selected one is skipped by id so it is not listed
 * twice. Labels join the language tag's display name in the default locale with the voice name;
 * for example, "de-DE" under an English default gives "German (Germany)" followed by the name.
 */
@Composable
private fun VoiceLanguageSection(selectedVoice: ArticleSnapshot, onVoiceClick: () -> Unit, availableVoices: List<ArticleSnapshot>, onVoiceSelect: (ArticleSnapshot) -> Unit): Unit {
  ChoiceChip(selected = true, onClick = {
    onVoiceClick()
  }, text = "${java.util.Locale.forLanguageTag(selectedVoice.languageTag()).getDisplayName()} ${selectedVoice.voiceName()}", modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
  for (voice in availableVoices) {
    if (voice.id != selectedVoice.id) {
      ChoiceChip(selected = false, onClick = {
        onVoiceSelect(voice)
      }, text = "${java.util.Locale.forLanguageTag(voice.languageTag()).getDisplayName()} ${voice.voiceName()}", modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
    }
  }
  // The trailing chip also calls onVoiceClick, so it and the first chip lead to the same callback.
  ChoiceChip(selected = false, onClick = {
    onVoiceClick()
  }, text = LocalContext.current.getString(R.string.menu_label_go_to_restricted_voices), modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
}

/**
 * Draws a bold heading and then one chip per preset, labelled as a percentage such as "125%".
 */
@Composable
private fun SpeedSection(playbackSpeed: Int, onSpeedSelect: (Int) -> Unit): Unit {
  Text(stringResource(R.string.tts_speed), modifier = Modifier.padding(vertical = 6.dp), color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
  Row {
    for (speed in speedPresetsLow) {
      ChoiceChip(selected = playbackSpeed == speed, onClick = {
        onSpeedSelect(speed)
      }, text = "$speed%", modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
    }
    if (isTablet(LocalContext.current)) {
      for (speed in speedPresetsHigh) {
        ChoiceChip(selected = playbackSpeed == speed, onClick = {
          onSpeedSelect(speed)
        }, text = "$speed%", modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
      }
    }
  }
}

/**
 * Lists speedPresetsHigh and reports picks through the same onSpeedSelect, so a tap here changes
 * playbackSpeed exactly as the first row does.
 */
@Composable
private fun PitchSection(playbackSpeed: Int, onSpeedSelect: (Int) -> Unit): Unit {
  Row {
    for (speed in speedPresetsHigh) {
      ChoiceChip(selected = playbackSpeed == speed, onClick = {
        onSpeedSelect(speed)
      }, text = "$speed%", modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
    }
  }
}

/**
 * Shows a single always-selected chip with the locale's display name. Tapping it only notifies
 * onLocaleClick; the caller must show any chooser.
 */
@Composable
private fun SystemLanguageItem(locale: Locale, onLocaleClick: () -> Unit): Unit {
  Text(stringResource(R.string.choose_system_language), modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp), color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
  ChoiceChip(selected = true, onClick = {
    onLocaleClick()
  }, text = locale.getDisplayName(), modifier = Modifier.padding(horizontal = 1.dp, vertical = 3.dp))
}

/**
 * Buttons are right-aligned. When not IDLE: the progress text (tap → onFinishWithRestart), Close →
 * onPlayPrev, PlayArrow → onFinish unless SYSTEM, arrow → onPlayNext only with progress, Clear →
 * onPause. SYSTEM adds Settings → onPlayPrevParagraph, IDLE adds PlayArrow → onPlayPrev, and Menu
 * → onPlayNextParagraph always shows. onPlayPrev therefore sits behind a different icon depending
 * on state.
 */
@Composable
public fun ReadingControls(readingState: ReadingState, hasProgress: Boolean, ttsType: TtsType, readProgress: String, onPlayNext: () -> Unit, onPause: () -> Unit, onFinish: () -> Unit, onPlayPrev: () -> Unit, onPlayPrevParagraph: () -> Unit, onPlayNextParagraph: () -> Unit, onFinishWithRestart: () -> Unit): Unit {
  Column {
    SectionDivider()
    Row(modifier = Modifier.wrapContentHeight().fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
      if (readingState !== ReadingState.IDLE) {
        Text(readProgress, modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp).clickable {
          onFinishWithRestart()
        }, color = MaterialTheme.colors.primary)
        SmallSpacer()
        IconButton(onClick = onPlayPrev, modifier = Modifier.wrapContentSize()) {
          Icon(Icons.Filled.Close, contentDescription = null)
        }
        if (ttsType !== TtsType.SYSTEM) {
          IconButton(onClick = onFinish, modifier = Modifier.wrapContentSize()) {
            // The accessibility label is the reading state's constant name, not a localized
            // string.
            Icon(Icons.Filled.PlayArrow, contentDescription = readingState.name)
          }
        }
        if (hasProgress) {
          IconButton(onClick = onPlayNext, modifier = Modifier.wrapContentSize()) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
          }
        }
        IconButton(onClick = onPause, modifier = Modifier.wrapContentSize()) {
          Icon(Icons.Filled.Clear, contentDescription = null)
        }
      }
      if (ttsType === TtsType.SYSTEM) {
        TextButton(onClick = onPlayPrevParagraph, modifier = Modifier.wrapContentSize()) {
          Icon(Icons.Filled.Settings, contentDescription = null)
        }
      }
      // This is the complement of the check at the top of the row, so either the full control set
      // or this single play button appears, never both.
      if (readingState === ReadingState.IDLE) {
        IconButton(onClick = onPlayPrev, modifier = Modifier.wrapContentSize()) {
          Icon(Icons.Filled.PlayArrow, contentDescription = null)
        }
      }
      TextButton(onClick = onPlayNextParagraph, modifier = Modifier.wrapContentSize()) {
        Icon(Icons.Filled.Menu, contentDescription = null)
      }
    }
  }
}

/**
 * ProgressHint and ErrorHint use the same bold primary h6 style as the section headings, so the
 * hints read as headings.
 */
@Composable
private fun ProgressHint(): Unit {
  Text(stringResource(R.string.message_progress_hint), modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp), color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
}

@Composable
private fun ErrorHint(): Unit {
  Text(stringResource(R.string.message_error_hint), modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp), color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
}
