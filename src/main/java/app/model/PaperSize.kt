package app.model

import android.print.PrintAttributes

/** The paper sizes a page can be saved to PDF on, listed in the paper size dialog in this order. */
enum class PaperSize(val mediaSize: PrintAttributes.MediaSize) {
    ISO_A4(PrintAttributes.MediaSize.ISO_A4),
    ISO_A5(PrintAttributes.MediaSize.ISO_A5),
    US_LETTER(PrintAttributes.MediaSize.NA_LETTER),
    US_LEGAL(PrintAttributes.MediaSize.NA_LEGAL),
}
