// Stand-in for the component runtime's WebViewer component (the host framework Screen1 was
// compiled for), written from this project's callers.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView on the form, with JavaScript on. WebViewString is shared with the page, which reads
 * and writes it through window.AppInventor.getWebViewString() and setWebViewString(text).
 */
public class WebViewer implements Component {
  private final WebView webView;
  private String webViewString = "";
  private boolean ignoreSslErrors;

  public WebViewer(Form form) {
    webView = new WebView(form);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new PageInterface(), "AppInventor");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ignoreSslErrors)
          handler.proceed();
        else
          handler.cancel();
      }
    });
    form.$add(webView);
  }

  /** Loads the page; like a browser, it ignores spaces around the address. */
  public void HomeUrl(String url) {
    webView.loadUrl(url.trim());
  }

  public void IgnoreSslErrors(boolean ignoreSslErrors) {
    this.ignoreSslErrors = ignoreSslErrors;
  }

  public void PromptforPermission(boolean prompt) {
  }

  public synchronized String WebViewString() {
    return webViewString;
  }

  public synchronized void WebViewString(String text) {
    webViewString = text;
  }

  /** What the page calls. */
  public class PageInterface {
    @JavascriptInterface
    public String getWebViewString() {
      return WebViewString();
    }

    @JavascriptInterface
    public void setWebViewString(String text) {
      WebViewString(text);
    }
  }
}
