/*
 * Tests the app's upgrade path. installed() sets the version and signing certificate Robolectric
 * reports for the app package, and release() puts an APK on TestBackend. The version check, run on
 * entering Main or from settings, then shows UpdateDialogUtils' dialog. Accepting an unsigned
 * package ends in a download-failed toast with no install; a package signed with the installed
 * certificate leads to an install intent. Cancelling a forced update ends the process, caught here
 * with a SecurityManager. The rest builds a self-signed RSA certificate with Bouncy Castle, signs
 * the built package with APK Signature Scheme v2, and lets the framework's verifier read that file
 * through MappedFile.
 */
package com.yq.chain;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.yq.chain.dialog.UpdateDialogUtils;
import com.yq.chain.me.SettingsTest;
import com.yq.chain.me.view.SettingActivity;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.SharedPreUtils;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Permission;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Updating the app: CheckUpgrade on entering Main and from Me → ⚙ → 检测版本, the APK from the stand-in, its signer, install. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpgradeTest.MappedFile.class)
public class UpgradeTest {
    /**
     * The APK MIME type, used both when serving the release and when checking the install intent's
     * type.
     */
    private static final String APK = "application/vnd.android.package-archive";
    /**
     * Made once per JVM by key() and shared by installed() and sign(), so the installed
     * certificate matches the APK's signer.
     */
    private static KeyPair keys;
    private static byte[] cert;

    @After
    public void closeDialog() {
        // UpdateDialogUtils holds the dialog statically, so it is closed after each test;
        // otherwise the next updateDialog() would find it.
        UpdateDialogUtils.dismiss();
    }

    /** The installed app, the phone's part: its version and the certificate it was signed with (the test's key). */
    private static void installed(String version) throws Exception {
        key();
        // Edits the package manager's own PackageInfo for the app package, so the app's later
        // lookups see this version and signer.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.yq.chain");
        app.versionName = version;
        app.signatures = new Signature[]{new Signature(cert)};
    }

    /** The release the vendor's server holds at upgradeUrl (stubs/data/version.json). */
    private static void release(byte[] apk) {
        // A later call replaces the file served under this name, which is how the second half of a
        // test swaps in the signed package.
        TestBackend.get().putFile("release", "yq_erp.apk", APK, apk);
    }

    /** This app's package as built (target/resources.ap_: manifest and resources). */
    private static byte[] builtPackage() throws Exception {
        return Files.readAllBytes(Paths.get("target/resources.ap_"));
    }

    private static Dialog updateDialog() throws Exception {
        // The dialog appears only after the version check's HTTP answer, so the looper runs until
        // the dialog is showing.
        TestBackend.idleUntil(() -> UpdateDialogUtils.dialog != null && UpdateDialogUtils.dialog.isShowing());
        return UpdateDialogUtils.dialog;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void advisedUpdateInstallsOnlyAnApkSignedLikeTheApp() throws Exception {
        // The three tests place the installed version relative to the served release: 1.0.26 gets
        // the advised dialog, 1.0.10 the forced one, and 1.0.27 counts as current.
        installed("1.0.26");
        release(builtPackage());
        MainActivity main = Host.login("lisi");
        Dialog dialog = updateDialog();
        assertEquals("重要更新", text(dialog, R.id.title));
        assertEquals("1.考勤位置可在设置中修改\n2.修复已知问题", text(dialog, R.id.txt));
        Host.click(dialog.findViewById(R.id.ok));
        // The unsigned package is refused after download, and the app reports it with this toast
        // without starting an install.
        TestBackend.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        byte[] signed = sign(builtPackage());
        release(signed);
        // A second login builds a new MainActivity, whose entry check offers and downloads the
        // signed release.
        MainActivity again = Host.login("lisi");
        Host.click(updateDialog().findViewById(R.id.ok));
        TestBackend.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent install = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The install goes through the app's FileProvider, so the data is a content URI. The saved
        // file must hold exactly the bytes that were served.
        assertEquals("content://com.yq.chain.MyFileProvider/yq/topcrms.apk", install.getDataString());
        assertArrayEquals(signed, Files.readAllBytes(new File(Constants.BASE_FILE_PATH, "topcrms.apk").toPath()));
    }

    @Test
    public void cancellingAForcedUpdateClosesTheApp() throws Exception {
        installed("1.0.10");
        MainActivity main = Host.login("lisi");
        Dialog dialog = updateDialog();
        SecurityManager before = System.getSecurityManager();
        // Ending the process is the phone's part: here it is refused, so that the test JVM lives on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Host.click(dialog.findViewById(R.id.cancel));
            fail("the app did not end");
        } catch (SecurityException e) {
            // Status 0 shows the app ended the process normally rather than through another exit
            // path.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the earlier manager keeps the refusal from reaching later tests.
            System.setSecurityManager(before);
        }
        assertEquals("请更新新的应用才能访问！", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // The exit flag has to be saved before the process ends.
        assertTrue(SharedPreUtils.getInstanse().getExit(main));
    }

    @Test
    public void checkVersionInSettingsSaysCurrentOrOffersTheUpdate() throws Exception {
        installed("1.0.27");
        // Opens the settings screen for the given tenancy and user.
        SettingActivity settings = SettingsTest.settings("yq", "lisi");
        Host.click(settings, R.id.rl_version);
        TestBackend.idleUntil(() -> "您的版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the version is current, only the toast appears and no dialog is ever created.
        assertNull(UpdateDialogUtils.dialog);

        installed("1.0.26");
        release(sign(builtPackage()));
        Host.click(settings, R.id.rl_version);
        Host.click(updateDialog().findViewById(R.id.ok));
        TestBackend.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals("content://com.yq.chain.MyFileProvider/yq/topcrms.apk", shadowOf(settings).getNextStartedActivity().getDataString());

        // The parts are compared as numbers: 1.0.27 is newer than 0.11.0.
        UpdateDialogUtils.dismiss();
        installed("0.11.0");
        Host.click(settings, R.id.rl_version);
        assertEquals("重要更新", text(updateDialog(), R.id.title));
    }

    /**
     * The phone maps an APK's bytes into memory for the signer check (android.util.apk); on this JVM the framework's
     * mapped buffer class can't be reached, so the same bytes are read from the file and handed to the digester.
     */
    @Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
    public static class MappedFile {
        @RealObject
        private Object real;

        @Implementation
        protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object digester, long offset, int size)
                throws Exception {
            // Reads size bytes from the mapped region's start plus offset with a positional read,
            // which leaves the channel's position unchanged.
            ByteBuffer bytes = ByteBuffer.allocate(size);
            FileDescriptor fd = (FileDescriptor) field("mFd");
            new FileInputStream(fd).getChannel().read(bytes, (Long) field("mFilePosition") + offset);
            // flip makes the bytes just written readable from position 0 for the digester.
            bytes.flip();
            // The interface is loaded through the digester's own class loader, the sandbox's, so
            // the method found belongs to the type the object implements.
            Method consume = Class.forName("android.util.apk.DataDigester", false, digester.getClass().getClassLoader())
                    .getDeclaredMethod("consume", ByteBuffer.class);
            consume.setAccessible(true);
            consume.invoke(digester, bytes);
        }

        private Object field(String name) throws Exception {
            // Reads a private field of the real framework object. mFd is its file and
            // mFilePosition is the mapped region's start.
            Field f = real.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(real);
        }
    }

    // ---- the test's signing key and APK Signature Scheme v2 ----------------------------------------------------------

    private static void key() throws Exception {
        // Key and certificate are created once and reused, so every installed() and sign() call in
        // the JVM agrees.
        if (keys != null) {
            return;
        }
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        keys = g.generateKeyPair();
        // Self-signed: issuer and subject are the same name, and the TBS part is signed with the
        // key it certifies.
        X500Name name = new X500Name("CN=yq test");
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(1));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        // 86400000 ms is one day, so the certificate is valid from a day ago until 365 days ahead.
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86400000L * 365)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate t = tbs.generateTBSCertificate();
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(t);
        v.add(alg);
        // An X.509 certificate is the DER sequence of the TBS certificate, the algorithm and the
        // signature as a bit string.
        v.add(new DERBitString(rsa(t.getEncoded(ASN1Encoding.DER))));
        cert = new DERSequence(v).getEncoded(ASN1Encoding.DER);
    }

    private static byte[] rsa(byte[] data) throws Exception {
        java.security.Signature s = java.security.Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update(data);
        return s.sign();
    }

    private static byte[] le(long v, int bytes) {
        // Writes v as 8 little-endian bytes and keeps the first bytes of them, the low-order ones,
        // so higher bytes are dropped. For example, le(0x0103, 4) gives 03 01 00 00.
        return Arrays.copyOf(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(v).array(), bytes);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** Length-prefixed (uint32 little-endian), as the v2 block nests everything. */
    private static byte[] lp(byte[]... parts) {
        byte[] b = cat(parts);
        // lp() with no parts yields a zero length and no body, which the scheme uses as an empty
        // list.
        return cat(le(b.length, 4), b);
    }

    /** Signs a zip (no archive comment) with the test's key, scheme v2 (RSA PKCS#1 v1.5, SHA-256, id 0x0103). */
    private static byte[] sign(byte[] zip) throws Exception {
        key();
        // Without an archive comment, the end-of-central-directory record is the last 22 bytes.
        // Its field at offset 16 holds where the central directory starts.
        int eocd = zip.length - 22;
        int cd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        int count = 0;
        // The scheme digests three sections: the entries before the central directory, the central
        // directory itself, and the end record. The end record is digested as it stands before its
        // offset is changed below.
        for (int[] section : new int[][]{{0, cd}, {cd, eocd}, {eocd, zip.length}}) {
            // Each section is cut into 1 MiB chunks. A 2.5 MiB first section gives chunks of 1, 1
            // and 0.5 MiB, adding 3 to count.
            for (int at = section[0]; at < section[1]; at += 1 << 20, count++) {
                int n = Math.min(1 << 20, section[1] - at);
                // A chunk's digest covers 0xa5, the chunk's length as 4 little-endian bytes, and
                // the chunk's bytes.
                sha.update((byte) 0xa5);
                sha.update(le(n, 4));
                sha.update(zip, at, n);
                // digest() also resets sha, so the next chunk starts fresh.
                chunks.write(sha.digest());
            }
        }
        // The top-level digest covers 0x5a, the chunk count and every chunk digest in order.
        byte[] digest = sha.digest(cat(new byte[]{0x5a}, le(count, 4), chunks.toByteArray()));
        byte[] algorithm = le(0x0103, 4);
        // Signed data is a digests list holding one algorithm-and-digest entry, a certificates
        // list holding cert, and an empty additional-attributes list.
        byte[] signedData = cat(lp(lp(algorithm, lp(digest))), lp(lp(cert)), lp());
        // The signer adds an RSA signature over the signed data exactly as encoded, then the
        // public key as SubjectPublicKeyInfo.
        byte[] signer = cat(lp(signedData), lp(lp(algorithm, lp(rsa(signedData)))), lp(keys.getPublic().getEncoded()));
        byte[] value = lp(lp(signer));
        // The ID-value pair starts with its length in 8 bytes, which counts the 4-byte ID and the
        // value. 0x7109871a is the ID under which the v2 scheme stores its signers.
        byte[] pair = cat(le(4 + value.length, 8), le(0x7109871a, 4), value);
        // The size field counts everything after itself: the pairs, the second size field (8
        // bytes) and the 16-byte magic.
        byte[] size = le(pair.length + 8 + 16, 8);
        byte[] block = cat(size, pair, size, "APK Sig Block 42".getBytes("US-ASCII"));
        byte[] end = Arrays.copyOfRange(zip, eocd, zip.length);
        // The block goes right before the central directory, so the end record's central-directory
        // offset moves forward by the block's length.
        ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN).putInt(16, cd + block.length);
        // The result is the entries, then the signing block, then the central directory, then the
        // patched end record.
        return cat(Arrays.copyOfRange(zip, 0, cd), block, Arrays.copyOfRange(zip, cd, eocd), end);
    }
}
