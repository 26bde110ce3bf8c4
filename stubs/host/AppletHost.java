/*
 * Stand-in for the browser or appletviewer that hosted the applets (outside the project): it reads
 * an HTML page, and for each <applet code=... width=... height=...> with its <param> tags creates
 * the applet, hands it an AppletStub and an AppletContext, sizes it, puts it in a Frame and calls
 * init() and start(); closing that frame calls stop() and destroy(). showDocument and showStatus
 * only print what they were asked to show.
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost implements AppletContext {
    private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    private final List<Applet> applets = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String page : args) {
            open(new File(page));
        }
    }

    /**
     * Starts every applet of the page, each in its own frame, and returns them.
     */
    public static List<Applet> open(File page) throws Exception {
        AppletHost context = new AppletHost();
        URL documentBase = page.getAbsoluteFile().toURI().toURL();
        Matcher m = APPLET.matcher(Files.readString(page.toPath()));
        while (m.find()) {
            Map<String, String> attributes = attributes(m.group(1));
            Map<String, String> parameters = new HashMap<>();
            Matcher p = PARAM.matcher(m.group(2));
            while (p.find()) {
                Map<String, String> param = attributes(p.group(1));
                parameters.put(param.get("name").toLowerCase(), param.get("value"));
            }
            String code = attributes.get("code").replaceAll("\\.class$", "");
            Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
            applet.setStub(context.new Stub(applet, documentBase, parameters));
            context.applets.add(applet);
            int width = Integer.parseInt(attributes.get("width")), height = Integer.parseInt(attributes.get("height"));
            applet.setSize(width, height);
            Frame frame = new Frame(code);
            frame.add(applet);
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    applet.stop();
                    applet.destroy();
                    frame.dispose();
                }
            });
            applet.init();
            applet.start();
            frame.pack();
            Insets insets = frame.getInsets();
            frame.setSize(width + insets.left + insets.right, height + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        return context.applets;
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> map = new HashMap<>();
        Matcher a = ATTR.matcher(text);
        while (a.find()) {
            String value = a.group(2) != null ? a.group(2) : a.group(3) != null ? a.group(3) : a.group(4);
            map.put(a.group(1).toLowerCase(), value);
        }
        return map;
    }

    class Stub implements AppletStub {
        private final Applet applet;
        private final URL documentBase;
        private final Map<String, String> parameters;

        Stub(Applet applet, URL documentBase, Map<String, String> parameters) {
            this.applet = applet;
            this.documentBase = documentBase;
            this.parameters = parameters;
        }

        /**
         * isActive always gives true in this stub, while a browser's AppletStub gives false before
         * start() and once stop() is due.
         */
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return documentBase; }
        /**
         * The code base is where the applet's class was loaded from, not the applet tag's codebase
         * attribute resolved against the document base, as in a browser.
         */
        public URL getCodeBase() { return applet.getClass().getProtectionDomain().getCodeSource().getLocation(); }
        public String getParameter(String name) { return parameters.get(name.toLowerCase()); }
        public AppletContext getAppletContext() { return AppletHost.this; }
        public void appletResize(int width, int height) { applet.setSize(width, height); }
    }

    /**
     * getAudioClip always gives null here, while a browser's context loads a clip from the URL.
     */
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    /**
     * getApplet always gives null, unlike AppletContext, which finds a page applet by its name
     * attribute.
     */
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.enumeration(applets); }
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
    public void showStatus(String status) { System.out.println("showStatus " + status); }
    /**
     * setStream ignores its arguments, so getStream always gives null, unlike AppletContext, which
     * keeps each stream under its key.
     */
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
