package com.ixnora.home.activity

/** The data list a DataListActivity shows, passed as its "type" extra (enums are Serializable). */
enum class WhiteListType {
    feed,
    travel,
    goods,
    erotic,
}
