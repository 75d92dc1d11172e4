package pl.lorletix.pelnodex.mobi.android.common.ads.skin;

public interface SkinListener {

    void onSkinCompleted(AdSkin skin);

    void onSkinFailed();
}
