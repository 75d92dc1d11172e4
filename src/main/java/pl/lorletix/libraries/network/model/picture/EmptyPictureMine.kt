/*
 * A blank PictureMine with no URL or Uri, no delete or rotate rights, and zero rotation.
 */
package pl.lorletix.libraries.network.model.picture

class EmptyPictureMine : PictureMine("", false, false, 0)
