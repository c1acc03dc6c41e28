/*
 * Provides one lazily built Picasso instance whose downloader adds a Basic Authorization header to
 * image requests. The header is built from the token stored in preferences under "authentication".
 */
package com.lannoren.wms.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannoren.wms.data.models.Token;
import com.lannoren.wms.domain.IPreferenceService;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.HttpURLConnection;

@Singleton
public class ImageDownloader {

    private final Context context;
    private final IPreferenceService preferenceService;
    /**
     * Created on the first loader() call and reused after that. The check-then-build has no lock,
     * so calls must not race.
     */
    private Picasso picasso;

    private final String AUT_PREFIX = "Basic ";

    @Inject
    public ImageDownloader(Context context, IPreferenceService service) {
        this.context = context;
        this.preferenceService = service;
    }

    public Picasso loader() {
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(context);
            builder.downloader(new HttpClientDownloader(context));
            picasso = builder.build();
        }
        return picasso;
    }


    class HttpClientDownloader extends OkHttpDownloader {

        public HttpClientDownloader(Context context) {
            super(context);
        }

        @Override
        protected HttpURLConnection openConnection(Uri uri) throws IOException {

            HttpURLConnection connection = super.openConnection(uri);

            // The token is read on every connection, so a new or removed login applies to the next
            // image request without rebuilding Picasso.
            Token token = preferenceService.getData("authentication", Token.class);
            if (token != null) {
                // NO_WRAP keeps the encoded value free of line breaks, which would otherwise
                // corrupt the header.
                String authorizationToken = AUT_PREFIX + Base64.encodeToString(token.getToken().getBytes(), Base64.NO_WRAP);
                connection.setRequestProperty("Authorization", authorizationToken);
            }

            return connection;
        }
    }
}
