package app.translate

import java.util.Locale

/**
 * The languages a text can be translated to or looked up in, with the code the servers take.
 */
enum class Language(val code: String) {
    KO("ko"),
    EN("en"),
    JA("ja"),
    ZH_CN("zh-CN"),
    ZH_TW("zh-TW"),
    ES("es"),
    FR("fr"),
    VI("vi"),
    TH("th"),
    ID("id"),
    DE("de"),
    RU("ru"),
    IT("it"),
    PT("pt"),
    ;

    /** The language's name in the device's language, as the language pickers list it. */
    val displayName: String get() = Locale.forLanguageTag(code).displayName
}
