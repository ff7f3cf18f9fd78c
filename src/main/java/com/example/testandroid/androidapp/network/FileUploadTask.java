/*
 * Uploads one file together with a pid value as a hand-built multipart/form-data POST over
 * HttpURLConnection, on whichever thread runs it. run writes a text part holding pid, then a file
 * part streamed from disk, then the closing delimiter, and asks for the response code only after
 * the body is flushed. On success the response lines are concatenated and passed to onSuccess, and
 * an IOException anywhere ends in onFailure. When file is null no body is written and no listener
 * method is called. Listener methods are called on the same thread as run.
 */
package com.example.testandroid.androidapp.network;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

final class FileUploadTask implements Runnable {
   final String pid;
   final File file;
   final StringResultListener listener;
   FileUploadTask(String pid, File file, StringResultListener listener) {
      this.pid = pid;
      this.file = file;
      this.listener = listener;
   }


   @Override
   public final void run() {
      // A random UUID serves as the multipart boundary, so a clash with the file bytes is
      // unlikely; the same string must appear in the Content-Type header, in each part delimiter
      // and in the closing delimiter.
      String boundary = UUID.randomUUID().toString();
      try {
         String url = "http://files.example/tools/fileupload";
         URL uri = new URL(url);

         HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
         // Both timeouts are in milliseconds, so 100000000 is roughly 27.8 hours.
         conn.setReadTimeout(100000000); // 读取超时
         conn.setConnectTimeout(100000000);
         conn.setDoInput(true);// 允许输入
         conn.setDoOutput(true);// 允许输出
         conn.setUseCaches(false); // 不允许使用缓存
         conn.setRequestMethod("POST");
         conn.setRequestProperty("Charset", "utf-8");
         conn.setRequestProperty("connection", "keep-alive");
         conn.setRequestProperty("Content-Type",
                 "multipart/form-data"
                         + ";boundary=" + boundary);
         // pid is sent twice: as this request header and as the first form field below.
         conn.setRequestProperty("pid", this.pid);
         if (this.file != null) {
            /**
             * 当文件不为空，把文件包装并且上传
             */
            OutputStream outputSteam = conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(outputSteam);
            // 设置参数 pid
            StringBuffer sb = new StringBuffer();
            sb.append("--");
            sb.append(boundary);
            sb.append("\r\n");

            sb.append("Content-Disposition: form-data; name=\""
                    + "pid" + "\"" + "\r\n");
            sb.append("Content-Type: text/plain; charset=utf-8" + "\r\n");
            sb.append("Content-Transfer-Encoding: 8bit" + "\r\n");
            sb.append("\r\n");
            sb.append(this.pid);
            sb.append("\r\n");
            // 设置 File
            sb.append("--");
            sb.append(boundary);
            sb.append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + this.file.getName().toString() + "\"" + "\r\n");
            // The file part is always labelled image/png, whatever the file's actual type.
            sb.append("Content-Type: image/png; charset=utf-8" + "\r\n");
            sb.append("\r\n");
            // The header text is encoded with the platform default charset by getBytes().
            dos.write(sb.toString().getBytes());
            InputStream is = new FileInputStream(this.file);
            byte[] bytes = new byte[1024];
            int len = 0;
            // read returns -1 at end of file; writing only len bytes keeps a short final chunk
            // from adding leftover bytes from the buffer.
            while ((len = is.read(bytes)) != -1) {
               dos.write(bytes, 0, len);
            }
            is.close();
            // This CRLF closes the file part; the final delimiter is the boundary followed by --
            // and marks the end of the body.
            dos.write("\r\n".getBytes());
            byte[] end_data = ("--" + boundary + "--\r\n").getBytes();
            // 写上结尾标识
            dos.write(end_data);
            dos.flush();
            // resolve the response

            int result = conn.getResponseCode();
            // Only 200 counts as success. Any other status fires onFailure.
            if (result == 200) {
               // readLine drops line terminators, so a body made of the lines a and b reaches
               // onSuccess as ab.
               InputStream responseStream = conn.getInputStream();

               StringBuilder stringBuilder = new StringBuilder();

               BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));

               String line = null;
               while ((line = bufferedReader.readLine()) != null) {
                  stringBuilder.append(line);
               }
               if (this.listener != null){
                  listener.onSuccess(stringBuilder.toString());
               }
            } else if (this.listener != null) {
               listener.onFailure();
            }
         }
      } catch (IOException e) {
         // Covers connect, write and read failures alike; the listener learns only that the upload
         // failed, not why.
         e.printStackTrace();
         if (this.listener != null)
            listener.onFailure();
      }


   }
}
