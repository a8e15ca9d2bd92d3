package app.translate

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
}
