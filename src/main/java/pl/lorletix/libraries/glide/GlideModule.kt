package pl.lorletix.libraries.glide

import com.bumptech.glide.module.AppGlideModule

/**
 * App-level Glide module picked up by Glide's annotation processor.
 */
@pl.lorletix.libraries.glide.GlideModule
class GlideModule : AppGlideModule()
