package app.translate2

// Result of translating a single image
data class ImageTranslateResult(
  val imageId: String,
  val renderedImage: String
)
