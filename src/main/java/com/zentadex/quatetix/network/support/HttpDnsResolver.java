package com.zentadex.quatetix.network.support;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.session.AppConfigManager;

import okhttp3.Dns;

/**
 * Resolves hosts for the HTTP client: the IP stored for a host under "DomainIp"+host while the
 * stored IPs are not flagged expired, otherwise a system DNS lookup, whose first address is stored.
 */
public class HttpDnsResolver implements Dns {

    private static HttpDnsResolver instance;

    public static synchronized HttpDnsResolver getInstance(Context context) {
        if (instance == null) {
            instance = new HttpDnsResolver();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        AppConfigManager config = AppConfigManager.getInstance();
        String ip = config.getDomainIp(hostname);
        if (!config.isDomainIpExpired() && !TextUtils.isEmpty(ip)) {
            return Arrays.asList(InetAddress.getAllByName(ip));
        }
        List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
        config.setDomainIp(hostname, addresses.get(0).getHostAddress());
        config.setDomainIpExpired(false);
        return addresses;
    }
}
