/*
 * Maps each ad platform key to the fully qualified class name of its IAdFactory subclass.
 */
package com.quatetix.admanager.config;

public enum  AdPlatform {
    gdt("gdt","com.quatetix.admanager.gdt.GDTAdFactory"),
    toutiao("toutiao","com.quatetix.admanager.toutiao.TouTiaoAdFactory");

    private String platform;
    private String className;

    AdPlatform(String platform, String className) {
        this.platform=platform;
        this.className=className;
    }

    public String getClassName() {
        return className;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Enum constants are process-wide singletons, so these setters change the value that every
     * holder of the constant sees.
     */
    public void setClassName(String className) {
        this.className = className;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
