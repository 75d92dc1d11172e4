package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.proto.messages.PoiMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;

/**
 * Plain holder for an advertising entry. The no-argument constructor leaves every field null or
 * zero.
 */
public class Advertising {
	private AdvertisingType type;
	private String url;
	private String link;
	private int idx;

	public Advertising() {
		super();
	}

	/**
	 * The proto's type number is turned into AdvertisingType through fromValue. Url, link and idx
	 * are copied as given.
	 */
	public Advertising(PoiMessages.AdvertisingProto advertising) {
		super();
		this.type = AdvertisingType.fromValue(advertising.getType());
		this.url = advertising.getUrl();
		this.link = advertising.getLink();
		this.idx = advertising.getIdx();
	}

	/**
	 * @return the type
	 */
	public AdvertisingType getType() {
		return type;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * @return the idx
	 */
	public int getIdx() {
		return idx;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(AdvertisingType type) {
		this.type = type;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param link
	 *            the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * @param idx
	 *            the idx to set
	 */
	public void setIdx(int idx) {
		this.idx = idx;
	}

	@Override
	public String toString() {
		return "Advertising [type=" + type + ", url=" + url + ", link=" + link
				+ ", idx=" + idx + "]";
	}

}
