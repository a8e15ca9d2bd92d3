/*
 * Keeps an observable album list and selected index for Compose; insertAlbum swaps in a fresh
 * list.
 */
package app.dictionary

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.browser.BrowserTab as AlbumInfo

class AlbumListViewModel : ViewModel() {

    val albumsState = mutableStateOf(listOf<AlbumInfo>())

    val selectedIndex = mutableIntStateOf(0)

    fun insertAlbum(album: AlbumInfo, position: Int) {
        val temp = albumsState.value.toMutableList()
        temp.add(position, album)
        // Assigning a new list rather than mutating the old one is what makes the state notify
        // readers.
        albumsState.value = temp.toList()
    }
}
