/*
 * Writes arbitrary bytes to a temporary file and expects both the path form and the buffer form of
 * the license check to return -1 for the same contents. TemporaryFolder deletes the file after the
 * test.
 */
package com.zenvora.funfit;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXSDKTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyLicenceIsRefused() throws Exception {
        File licence = folder.newFile("licence.dat");
        byte[] bytes = "licence".getBytes("UTF-8");
        Files.write(licence.toPath(), bytes);
        assertEquals(-1, YXSDK.checkLicense(licence.getPath()));
        assertEquals(-1, YXSDK.checkLicense_from_buffer(bytes, bytes.length));
    }
}
