/*
 * Keeps a URL string with its scheme, limited to http and https. fromUrl and resolve parse through
 * a Builder and return null instead of throwing when parsing fails. build throws if no scheme was
 * set, and toUrl turns the kept string into a java.net.URL, wrapping a malformed one in a
 * RuntimeException.
 */
package com.quavador.gourd.http;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class HttpUrl
{
    private  final String scheme;
    private  final String url;

    private HttpUrl(HttpUrl.Builder builder) {
        this.scheme = builder.scheme;
        this.url = builder.url;
    }

    public static HttpUrl fromUrl(String url) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        HttpUrl.Builder.ParseResult result = builder.parse(null, url);
        return result == HttpUrl.Builder.ParseResult.SUCCESS ? builder.build():null;
    }

    public HttpUrl.Builder newBuilder(String link) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        // This URL acts as the base, so input without a scheme inherits this URL's scheme.
        return builder.parse(this, link)==HttpUrl.Builder.ParseResult.SUCCESS ? builder:null;
    }

    public HttpUrl resolve(String link) {
        HttpUrl.Builder builder = this.newBuilder(link);
        return builder != null ? builder.build():null;
    }

    public URL toUrl() {
        try {
            return new URL(this.url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class Builder {
        String scheme;
        String url;

        public static int defaultPort(String scheme) {
            // 80 for http, 443 for https and -1 for any other scheme; the comparison is
            // case-sensitive.
            return scheme.equals("http") ? 80 : (scheme.equals("https") ? 443 : -1);
        }

        public Builder() {
        }

        public final HttpUrl build() {
            if (this.scheme == null) {
                throw new IllegalStateException("scheme == null");
            } else {
                return new HttpUrl(this);
            }
        }

        final HttpUrl.Builder.ParseResult parse(HttpUrl base, String input) {
            // The input is stored as given; base only lends its scheme, and no path joining is
            // done.
            this.url = input;
            // The case-insensitive prefix checks choose the result: https: gives https and http:
            // gives http. Other text starting with http, such as httpx:, is UNSUPPORTED_SCHEME.
            // Anything else takes base's scheme or, with no base, gives MISSING_SCHEME.
            if (!input.regionMatches(true, 0, "https:", 0, 6) && !input.regionMatches(true, 0, "http", 0, 4)) {
                if(base == null) {
                    return HttpUrl.Builder.ParseResult.MISSING_SCHEME;
                } else {
                    this.scheme = base.scheme;
                }
            } else {
                if(input.regionMatches(true, 0, "https:", 0, 6)) {
                    this.scheme = "https";
                } else {
                    if(!input.regionMatches(true, 0, "http:", 0, 5)) {
                        return HttpUrl.Builder.ParseResult.UNSUPPORTED_SCHEME;
                    }
                    this.scheme = "http";
                }
            }

            return HttpUrl.Builder.ParseResult.SUCCESS;
        }

        public final HttpUrl.Builder scheme(String scheme) {
            Objects.requireNonNull(scheme, "scheme == null");
            // Unlike parse, this setter throws on an unknown scheme rather than returning a
            // result.
            if(scheme.equalsIgnoreCase("http")) {
                this.scheme = "http";
            } else {
                if(!scheme.equalsIgnoreCase("https")) {
                    throw new IllegalArgumentException("unexpected scheme: ".concat(scheme));
                }
                this.scheme = "https";
            }
            return this;
        }


        enum ParseResult {
            SUCCESS,
            MISSING_SCHEME,
            UNSUPPORTED_SCHEME,
        }
    }

}
