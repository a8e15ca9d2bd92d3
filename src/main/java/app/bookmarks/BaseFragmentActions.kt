package app.bookmarks

/** Sets the dialog's content up again (SwitchRunnable kind 5 posts this). */
operator fun BaseFragment.invoke() = setupContent()
