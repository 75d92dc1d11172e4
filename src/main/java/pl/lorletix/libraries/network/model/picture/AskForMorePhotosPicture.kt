/*
 * A blank PictureMine with no URL or Uri, no delete or rotate rights, and zero rotation.
 */
package pl.lorletix.libraries.network.model.picture

class AskForMorePhotosPicture : PictureMine("", false, false, 0)
