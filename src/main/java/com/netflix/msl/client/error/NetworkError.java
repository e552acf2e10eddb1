/*
 * Handles error code 204055 by gathering device state into a string map (whether the store holds a
 * master token, whether that token has a crypto context, and the free bytes on the data
 * partition), then recording a fixed message through the client's ESN provider.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;

final class NetworkError extends ParseError {
    static int errorCode = 204055;
    NetworkError(com.netflix.msl.b.NetworkError header, com.netflix.msl.client.JSONException client){
        super(header,client);
    }
    @Override
    final int getErrorCode() {
        return errorCode;
    } // MSL error 204055: entity auth rate limit tripped
    @Override
    public final void handleError() {
        final String id_mastertoken = "masterTokenExist";
        final String id_cryptocontext = "cryptoContextExists";
        final String id_filesystem = "availableFileSystem";
        final com.netflix.msl.g.NetworkError masterToken = client.store().masterToken();
        final boolean hasMasterToken = masterToken != null;
        // The crypto context is looked up only when a master token exists, so cryptoContext never
        // receives null; without a token this flag is false.
        final boolean hasCryptocontext = hasMasterToken ? client
                .store().cryptoContext(masterToken) != null : false;
        // free space on the data partition, in bytes
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Bytes available to apps, as available blocks times block size: for example, 1000
        // available blocks of 4096 bytes give 4096000.
        long available = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        HashMap<String,String> errorContextWithInfo = new HashMap<>();
        errorContextWithInfo.put(id_mastertoken,String.valueOf(hasMasterToken));
        errorContextWithInfo.put(id_cryptocontext,String.valueOf(hasCryptocontext));
        errorContextWithInfo.put(id_filesystem,String.valueOf(available));
        client.esnProvider().recordError("MSL error 204055: Entity auth rate limit tripped.");
    }
}
