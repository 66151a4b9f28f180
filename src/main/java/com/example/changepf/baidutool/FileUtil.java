package com.example.changepf.baidutool;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.example.changepf.home_serch.ImageFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Photo files for the licence camera and their Base64 forms for upload.
 */
public class FileUtil {

    /** The camera output file for key, in the app's files dir. */
    public static File getSaveFile(Context context, int key) {
        return new File(context.getFilesDir(), "pic" + key + ".jpg");
    }

    /** The photo scaled to fit 800 x 1000 as JPEG (quality 90), Base64; IOException if unreadable. */
    public static String ImgCompress(String path) throws IOException {
        return jpegBase64(new ImageFactory(null).ratio(path, 800f, 1000f), path);
    }

    /** type 1: the file's bytes as Base64; type 2: as ImgCompress; "" for another type or a failure. */
    public static String GetPotoshopBase64(int type, String path, Context context) {
        try {
            if (type == 1) {
                File file = new File(path);
                byte[] buffer = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                int off = 0;
                int n;
                while (off < buffer.length && (n = in.read(buffer, off, buffer.length - off)) > 0) {
                    off += n;
                }
                in.close();
                return Base64.encodeToString(buffer, Base64.DEFAULT);
            } else if (type == 2) {
                return ImgCompress(path);
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    private static String jpegBase64(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) throw new IOException("cannot decode " + path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        baos.close();
        // No line breaks, as the text may go inside a hand-built JSON string.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
