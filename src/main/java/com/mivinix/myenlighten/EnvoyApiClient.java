/*
 * Declares the Retrofit calls to the gateway and the factories that build them over OkHttp. Each
 * factory builds an OkHttpClient with read and write timeouts and optional authentication, then a
 * Retrofit instance for a base URL, and Retrofit implements this interface. The token or seed
 * client uses TLS, a shared cookie jar and bearer or digest authentication; the other factories
 * use digest with the caller's credentials. Every call returns a raw ResponseBody, so parsing is
 * left to the caller.
 */
package com.mivinix.myenlighten;

import android.util.Log;

import com.burgstaller.okhttp.digest.Credentials;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface EnvoyApiClient {
        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody requestBody);

        @PUT
        Call<ResponseBody> put(@Url String url, @Body RequestBody requestBody);

        @GET
        Call<ResponseBody> get(@Url String url);

        @GET("admin/lib/wireless_display.json")
        Call<ResponseBody> fetchNetworks();

        @FormUrlEncoded
        @POST("admin/lib/wireless_display.json")
        Call<ResponseBody> setWifiNetwork(
                @Field("fname") String fname,
                @Field("bssid") String bssid,
                @Field("wps_pbc") int pbc,
                @Field("essid") String essid,
                @Field("channel") int channel,
                @Field("security_mode") String sec_mode,
                @Field("wificrypto") String wificrypto,
                @Field("password") String password,
                @Field("#button_test_and_join") String connect
        );

    /**
     * Interface fields are static and final, so this one jar is shared by every client built by
     * the token or seed createClient.
     */
    CookieJar cookieJar = new ENHOCookieJar();
    /**
     * Builds the TLS client below for the rewritten base URL; authType picks bearer, digest or no
     * authentication.
     */
    static EnvoyApiClient createClient(String baseUrl, String authType, String token, String authSeed, boolean flag){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(gatewayAddress(baseUrl))
                .client(createClient(authType, token, authSeed))
                .build();

        return retrofit.create(EnvoyApiClient.class);
    }

    static EnvoyApiClient create(String baseUrl, String authType, String token, String authSeed, boolean flag) {
        return createClient(baseUrl, authType, token, authSeed, flag);
    }

    // The gateway's fixed address; the system property "gateway.address" points it at another host (tests, runs).
    private static String gatewayAddress(String url) {
        return url.replace("172.30.1.1", System.getProperty("gateway.address", "172.30.1.1"));
    }

    /**
     * Binds to the (username, password, reset) overload: pw becomes the digest password, and
     * useLongTimeout picks 120 s over 30 s.
     */
    static EnvoyApiClient getClient(String base, String user, String pw, boolean useLongTimeout) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(createClient(user, pw, useLongTimeout))
                .build();

        return retrofit.create(EnvoyApiClient.class);
    }

    static EnvoyApiClient getClient(String host, String auth, boolean reset, String username, String password) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(gatewayAddress("http://" + host + "/"))
                .client(createClient(auth, reset, username, password))
                .build();

        return retrofit.create(EnvoyApiClient.class);
    }

    static EnvoyApiClient createLocalClient(String host, String auth, String username, String password) {
        Log.d("RESPONSE", auth);
        // Always gets the 120 s timeout; a non-null auth turns on digest with username and
        // password.
        return getClient(host, auth, true, username, password);
    }


    private static OkHttpClient createClient(String auth, boolean reset, String username, String password) {
        int timeout = reset ? 120:30;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // auth only switches digest on; its value is otherwise unread. DigestAuthenticator answers
        // a server's 401 challenge with the credentials.
        if(auth != null){

            builder.authenticator(new com.burgstaller.okhttp.digest.DigestAuthenticator(new Credentials(username, password)));

        }
        return builder.build();
    }

    private static OkHttpClient createClient(String username, String auth, boolean reset){
        int timeout = reset ? 120:30;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // Here the second argument is the password itself; null leaves the client without
        // authentication.
        if(auth != null){
            builder.authenticator(new com.burgstaller.okhttp.digest.DigestAuthenticator(new Credentials(username , auth)));
        }
        return builder.build();
    }
    private static OkHttpClient createClient(String authType, String token, String authSeed) {
        TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
            public void checkClientTrusted(java.security.cert.X509Certificate[] certs, String authType) {}
            public void checkServerTrusted(java.security.cert.X509Certificate[] certs, String authType) {}
        }
        };

        try {

            SSLContext sslContext = SSLContext.getInstance("SSL");
            if(sslContext != null) {
                sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
                final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .cache(null)
                        .cookieJar(cookieJar)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true);
                builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });

                // authType must not be null: switching on a null String throws
                // NullPointerException, which the catch does not take. Values other than the two
                // cases add no authentication.
                switch (authType) {
                    case "bearer":
                        if (token != null) {
                            // Adds the header to every request this client sends, not only after a
                            // 401.
                            builder.addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request newRequest = chain.request().newBuilder().addHeader("Authorization", "Bearer " + token).build();
                                    return chain.proceed(newRequest);
                                }
                            });

                        }
                        break;
                    case "digest":
                        if (authSeed != null) {
                            // The installer password is the result of
                            // NativeClass.emupwGetMobilePasswd for the seed and the user
                            // "installer", and it is sent on digest challenges.
                            String dataValues = NativeClass.emupwGetMobilePasswd(authSeed, "installer");
                            builder.authenticator(new com.burgstaller.okhttp.digest.DigestAuthenticator(new Credentials("installer", dataValues)));
                        }
                        break;
                }
                return builder.build();
            } else {
                Log.d("EnvoyApiClientHelper", "SSLContext is empty");
            }
        } catch (NoSuchAlgorithmException | KeyManagementException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached when the SSL setup throws one of the caught exceptions; the caller then gets
        // null.
        return null;
    }
}
