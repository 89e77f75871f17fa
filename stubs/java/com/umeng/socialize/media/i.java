package com.umeng.socialize.media;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): the web page to share under its older short name: b(title), a(thumbnail), a(description). */
public class i extends UMWeb {

    public i(String url) {
        super(url);
    }

    public void b(String title) {
        setTitle(title);
    }

    public void a(UMImage thumb) {
        setThumb(thumb);
    }

    public void a(String description) {
        setDescription(description);
    }
}
