package com.netflix.cl.model.event.discrete.game.mobile;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.e.b.send;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    private static int state = 1;
    private static int counter;
    private static char[] table = {};
    private static char divisor = '\u0002';
    private ErrorType errorType;
    private com.netflix.cl.model.game.mobile.Error error;
    public ErrorOccurred(ErrorType errorType, com.netflix.cl.model.game.mobile.Error error) {
        super();
        addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;

    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        int i = counter + 49;
        state = i % 128;
        int i1 = i % 2;
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorType", this.errorType);
        ExtCLUtils.addObjectToJson(json, decodeText(4 - TextUtils.lastIndexOf("", '0'), "",
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 112)).intern(), this.error);
        int i2 = counter + 125;
        state = i2 % 128;
        int i3 = i2 % 2;
        return json;
    }

    // Decodes an obfuscated string of length i, working on character pairs via the lookup table.
    private static String decodeText(int i, String str, byte b) {

        char[] source;
        if (str != null) {
          source = str.toCharArray();
        } else {
            source = null;
        }
        String result;
        synchronized (send.ServerError) {
            char[] lookup = table;
            char c = divisor;
            char[] output = new char[i];
            int i2 = 0;
            int limit = i;
            if (i % 2 != 0) {
                limit = i - 1;
                output[limit] = (char)(source[limit] - b);
            }
            if (limit > 1) {
                send.ParseError = 0;
                while (send.ParseError < limit) {
                    send.NoConnectionError = source[send.ParseError];
                    send.AuthFailureError = source[send.ParseError + 1];
                    int i5 = send.NoConnectionError;
                    if (i5 == send.AuthFailureError) {
                        output[send.ParseError] = (char)(i5 - b);
                        output[send.ParseError + 1] = (char)(send.AuthFailureError - b);
                    } else {
                        int i6 = i5 / c;
                        send.JSONException = i6;
                        int i7 = i5 % c;
                        send.Request$ResourceLocationType = i7;
                        int i8 = send.AuthFailureError;
                        int i9 = i8 / c;
                        send.NetworkError = i9;
                        int i10 = i8 % c;
                        send.valueOf = i10;
                        if (i7 == i10) {
                            send.JSONException = ((i6 + c) - 1) % c;
                            send.NetworkError = ((i9 + c) - 1) % c;
                            int i11 = send.Request$ResourceLocationType + (send.JSONException * c);
                            int i12 = send.valueOf + (send.NetworkError * c);
                            output[send.ParseError] = lookup[i11];
                            output[send.ParseError + 1] = lookup[i12];
                        } else {
                            int i13 = send.JSONException;
                            int i14 = send.NetworkError;
                            if (i13 == i14) {
                                send.Request$ResourceLocationType = ((send.Request$ResourceLocationType + c) - 1) % c;
                                send.valueOf = ((send.valueOf + c) - 1) % c;
                                int i15 = send.Request$ResourceLocationType + (send.JSONException * c);
                                int i16 = send.valueOf + (send.NetworkError * c);
                                output[send.ParseError] = lookup[i15];
                                output[send.ParseError + 1] = lookup[i16];
                            } else {
                                int i17 = send.valueOf + (i13 * c);
                                int i18 = send.Request$ResourceLocationType + (i14 * c);
                                output[send.ParseError] = lookup[i17];
                                output[send.ParseError + 1] = lookup[i18];
                            }
                        }
                    }
                    send.ParseError += 2;
                }
            }
            while (i2 < i) {
                output[i2] = (char)(output[i2] ^ 13722);
                i2++;
            }
            String decoded = new String(output);
            result = decoded;
        }
        return result;
    }
}
