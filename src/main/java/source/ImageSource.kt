package source

/** Where a loaded image came from. */
enum class ImageSource { MEMORY_CACHE }
