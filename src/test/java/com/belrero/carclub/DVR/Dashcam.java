package com.belrero.carclub.DVR;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.config.Constant;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The dashcam, played on this machine. The code addresses it at the fixed IP 192.168.43.1; the JVM's
 * http proxy points at a local server here, which gets those requests (absolute URLs) and answers them,
 * so nothing goes to that address. The code's stand-in hosts (*.example) bypass the proxy and reach
 * LocalServers as before.
 */
public class Dashcam extends ExternalResource {

    public static final String IP = "192.168.43.1";

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<HttpUrl> requests = new CopyOnWriteArrayList<>();
    private final MockWebServer proxy = new MockWebServer();

    /**
     * Answers the dashcam requests whose URL contains urlPart (e.g. "cmd=1014", "/camera/front/"); where
     * several parts match, the longest wins. Others get 404.
     */
    public Dashcam answer(String urlPart, String body) {
        answers.put(urlPart, body);
        return this;
    }

    /** The dashcam requests so far whose URL contains urlPart. */
    public List<HttpUrl> requests(String urlPart) {
        List<HttpUrl> found = new CopyOnWriteArrayList<>();
        for (HttpUrl url : requests) {
            if (url.toString().contains(urlPart)) {
                found.add(url);
            }
        }
        return found;
    }

    /** The dashcam's command API replies in XML: Function with Cmd, Status and the given inner XML. */
    public static String reply(int cmd, int status, String inner) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><Function><Cmd>" + cmd + "</Cmd><Status>" + status
                + "</Status>" + inner + "</Function>";
    }

    /** Puts the phone on the dashcam's hotspot: Wi-Fi named ssid is the active network, its gateway the dashcam. */
    public static void joinWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 1 << 24 | 43 << 16 | 168 << 8 | 192; // 192.168.43.1, low byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /**
     * Creates the content providers the manifest declares, as the system does when the app starts
     * (Robolectric's tests don't); the album lists' Picasso takes its context from one.
     */
    public static void startProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Sends a command as an H5 page does (JavaScriptHelper) and returns the screen it starts. */
    public static Intent command(String command, String args) {
        Activity page = Robolectric.setupActivity(Activity.class);
        new JavaScriptHelper(page).sendCommand(command, args);
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * The list row showing text, or null: a row on screen, or one the list would draw further down
     * (created and bound by its adapter; the test screen is small).
     */
    public static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
            }
            if (findText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The visible TextView under view (itself visible) showing text, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void before() throws Throwable {
        Constant.getInstance().setConnectedWifiName(null); // the singleton outlives a test
        proxy.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]); // absolute, as sent to a proxy
                if (url == null || !IP.equals(url.host())) {
                    return new MockResponse().setResponseCode(502);
                }
                requests.add(url);
                String match = null; // the longest answered part the URL contains
                for (String part : answers.keySet()) {
                    if (url.toString().contains(part) && (match == null || part.length() > match.length())) {
                        match = part;
                    }
                }
                return match == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(answers.get(match));
            }
        });
        proxy.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
        System.setProperty("http.nonProxyHosts", "*.example|localhost|127.*");
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        try {
            proxy.shutdown();
        } catch (Exception ignored) {
        }
    }
}
