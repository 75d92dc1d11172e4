package pl.lorletix.libraries.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * App-level Glide module picked up by Glide's annotation processor.
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
