/*
 * Holds one banner entry's link type, target ids, title, image URL and link URL as strings, and is
 * Parcelable so a list of entries can travel in fragment arguments. writeToParcel and the Parcel
 * constructor must handle all eight fields in the same order, and CREATOR rebuilds single entries
 * and arrays from a parcel.
 */
package com.valvovio.fyread.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfo implements Parcelable {
	/**
	 * The banner click handler parses this as an int to choose how the entry opens, so it must
	 * hold a numeric string.
	 */
	private String link_type;
	private String type_id;
	private String book_id;
	private String brid;
	private String title;
	private String img_url;
	private String link_url;
	private String recommend_id;

	
	public BannerInfo(){
		
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them: link_type, type_id, book_id,
	 * brid, title, img_url, link_url, recommend_id. Adding or moving a field means changing both
	 * methods, or every later value lands in the wrong field.
	 */
	protected BannerInfo(Parcel in) {
		link_type = in.readString();
		type_id = in.readString();
		book_id = in.readString();
		brid = in.readString();
		title = in.readString();
		img_url = in.readString();
		link_url = in.readString();
		recommend_id = in.readString();
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public String getLink_type() {
		return link_type;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_id() {
		return type_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getBook_id() {
		return book_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getBrid() {
		return brid;
	}

	public void setBrid(String brid) {
		this.brid = brid;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public String getRecommend_id() {
		return recommend_id;
	}

	public void setRecommend_id(String recommend_id) {
		this.recommend_id = recommend_id;
	}

	@Override
	public int describeContents() {
		// Zero because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(link_type);
		dest.writeString(type_id);
		dest.writeString(book_id);
		dest.writeString(brid);
		dest.writeString(title);
		dest.writeString(img_url);
		dest.writeString(link_url);
		dest.writeString(recommend_id);
	}
	/**
	 * Parcelable needs this to rebuild entries, for example when BannerFragment calls
	 * getParcelableArrayList. Both overrides simply delegate to the helper methods below.
	 */
	public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo> (){

		@Override
		public BannerInfo createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public BannerInfo[] newArray(int size) {
			return newBannerArray(size);
		}
		
		public BannerInfo parseParcel(Parcel in){
			return new BannerInfo(in);
		}
		public BannerInfo[] newBannerArray(int size){
			return new BannerInfo[size];
		}
	};
}
