/*
 * A holder of one share request, filled by the engine's bridge; U8Share.share builds its intent
 * from the title, the content and the url. Fields have no defaults, so an unset text field is
 * null.
 */
package com.u8.sdk;

/**
 * What the game shares (see U8JNIHelper.share).
 */
public class ShareParams {

	private String comment;
	private String content;
	private boolean dialogMode;
	private String imgUrl;
	/**
	 * An int, unlike the other fields, which are text, apart from dialogMode, a boolean.
	 */
	private int notifyIcon;
	private String notifyIconText;
	private String sourceName;
	private String sourceUrl;
	/**
	 * U8Share uses it twice: as the subject extra and as the chooser's title.
	 */
	private String title;
	private String titleUrl;
	/**
	 * Appended after the content on a new line: content "Come" and a url give "Come", then a
	 * newline, then the url.
	 */
	private String url;
	private String thumbImage;
	private String thumbSize;
	private String mediaType;
	private String videoPath;

	public void setComment(String comment) { this.comment = comment; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public void setDialogMode(boolean dialogMode) { this.dialogMode = dialogMode; }
	public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
	public void setNotifyIcon(int notifyIcon) { this.notifyIcon = notifyIcon; }
	public void setNotifyIconText(String notifyIconText) { this.notifyIconText = notifyIconText; }
	public void setSourceName(String sourceName) { this.sourceName = sourceName; }
	public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public void setThumbImage(String thumbImage) { this.thumbImage = thumbImage; }
	public void setThumbSize(String thumbSize) { this.thumbSize = thumbSize; }
	public void setMediaType(String mediaType) { this.mediaType = mediaType; }
	public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
}
