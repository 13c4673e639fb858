/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): device memory, device files and firmware,
 * transport settings of GigE, USB and CameraLink cameras, force IP and action commands.
 */
#include "torlalix.h"

/* ---- device memory, device files and firmware ---- */
static int memory(JNIEnv *e, jobject ho, jbyteArray buf, jlong addr, jlong len, int write)
{
    DEV(NEED_OPEN);
    if (write && h->access == 7) return unlock(MV_E_PRECONDITION);
    if (addr < 0 || len < 0 || addr > (jlong) sizeof h->cam->mem - len || !buf || (*e)->GetArrayLength(e, buf) < len)
        return unlock(MV_E_PARAMETER);
    if (write) (*e)->GetByteArrayRegion(e, buf, 0, (jsize) len, (jbyte *) h->cam->mem + addr);
    else (*e)->SetByteArrayRegion(e, buf, 0, (jsize) len, (jbyte *) h->cam->mem + addr);
    return unlock(MV_OK);
}

jint MV_CC_ReadMemory(JNIEnv *e, jclass k, jobject ho, jbyteArray buf, jlong addr, jlong len)
{
    return memory(e, ho, buf, addr, len, 0);
}

jint MV_CC_WriteMemory(JNIEnv *e, jclass k, jobject ho, jbyteArray buf, jlong addr, jlong len)
{
    return memory(e, ho, buf, addr, len, 1);
}

static DevFile *devfile(Cam *c, const char *name)
{
    for (int i = 0; i < 8; i++)
        if (c->files[i].data && !strcmp(c->files[i].name, name)) return &c->files[i];
    return NULL;
}

/* keeps the bytes d (taken over) on the camera as the file name */
static int store(Hnd *h, const char *name, unsigned char *d, int len)
{
    DevFile *f = devfile(h->cam, name);
    for (int i = 0; i < 8 && !f; i++)
        if (!h->cam->files[i].data) f = &h->cam->files[i];
    if (!f || !*name) {
        free(d);
        return f ? MV_E_PARAMETER : MV_E_RESOURCE;
    }
    free(f->data);
    snprintf(f->name, sizeof f->name, "%s", name);
    f->data = d;
    f->len = len;
    h->fcompleted = h->ftotal = len;
    return MV_OK;
}

/* moves a file between the caller and the camera file devFileName: through the local file userFileName, or
   with ex through userFileData (pFileBufSize in, pFileBufLen out) */
static int fileaccess(JNIEnv *e, jobject ho, jobject fa, int write, int ex)
{
    char name[64], p[512];
    int n = 0;
    unsigned char *d = NULL;
    DevFile *f;
    FILE *out;
    DEV(NEED_OPEN);
    if (write && h->access == 7) return unlock(MV_E_PRECONDITION);
    if (!fa || gs(e, fa, "devFileName", name, 64) < 0 || (!ex && gs(e, fa, "userFileName", p, sizeof p) < 0))
        return unlock(MV_E_PARAMETER);
    if (write) {
        if (!ex) d = readfile(p, &n);
        else if ((d = bytes(e, go(e, fa, "userFileData", "[B"), n = gi(e, fa, "pFileBufSize")))) si(e, fa, "pFileBufLen", n);
        return unlock(d ? store(h, name, d, n) : MV_E_PARAMETER);
    }
    if (!(f = devfile(h->cam, name))) return unlock(MV_E_PARAMETER);
    if (ex) {
        si(e, fa, "pFileBufLen", f->len);
        if (gi(e, fa, "pFileBufSize") < f->len || !putbytes(e, go(e, fa, "userFileData", "[B"), f->data, f->len))
            return unlock(MV_E_NOENOUGH_BUF);
    } else {
        if (!(out = fopen(p, "wb"))) return unlock(MV_E_PARAMETER);
        fwrite(f->data, 1, f->len, out);
        fclose(out);
    }
    h->fcompleted = h->ftotal = f->len;
    return unlock(MV_OK);
}

jint MV_CC_FileAccessWrite(JNIEnv *e, jclass k, jobject ho, jobject fa)
{
    return fileaccess(e, ho, fa, 1, 0);
}

jint MV_CC_FileAccessWriteEx(JNIEnv *e, jclass k, jobject ho, jobject fa)
{
    return fileaccess(e, ho, fa, 1, 1);
}

jint MV_CC_FileAccessRead(JNIEnv *e, jclass k, jobject ho, jobject fa)
{
    return fileaccess(e, ho, fa, 0, 0);
}

jint MV_CC_FileAccessReadEx(JNIEnv *e, jclass k, jobject ho, jobject fa)
{
    return fileaccess(e, ho, fa, 0, 1);
}

jint MV_CC_GetFileAccessProgress(JNIEnv *e, jclass k, jobject ho, jobject p)
{
    DEV(NEED_OPEN);
    if (!p) return unlock(MV_E_PARAMETER);
    sj(e, p, "completed", h->fcompleted);
    sj(e, p, "total", h->ftotal);
    return unlock(MV_OK);
}

/* the firmware is kept on the camera as its file "Firmware"; its file name names the new version */
jint MV_CC_LocalUpgrade(JNIEnv *e, jclass k, jobject ho, jstring path)
{
    char p[512];
    int len = 0;
    unsigned char *d = NULL;
    DEV(NEED_OPEN);
    if (h->access == 7) return unlock(MV_E_PRECONDITION);
    if (jstr(e, path, p, sizeof p) < 0 || !(d = readfile(p, &len)) || !len) {
        free(d);
        return unlock(MV_E_PARAMETER);
    }
    h->progress = 0;
    if ((r = store(h, "Firmware", d, len))) return unlock(r);
    h->progress = 100;
    char *base = strrchr(p, '/') ? strrchr(p, '/') + 1 : p, *dot = strrchr(base, '.');
    if (dot && dot != base) *dot = 0;
    snprintf(h->cam->version, sizeof h->cam->version, "%.63s", base);
    return unlock(MV_OK);
}

jint MV_CC_GetUpgradeProcess(JNIEnv *e, jclass k, jobject ho, jobject out)
{
    DEV(0);
    return unlock(outi(e, out, h->progress));
}

/* ---- the per-handle settings of each transport layer ---- */
#define BAUDS 0x1F   /* 9600, 19200, 38400, 57600, 115200 as bits 0 to 4 */
static const struct { int tl, min, max, def; } sets[NSET] = {
    [S_RESEND] = { GIGE, 0, 1, 1 }, [S_RESENDPCT] = { GIGE, 0, 100, 10 }, [S_RESENDTO] = { GIGE, 0, 10000, 50 },
    [S_RETRY] = { GIGE, 0, 1000, 20 }, [S_INTERVAL] = { GIGE, 0, 10000, 10 }, [S_GVSP] = { GIGE, 10, 100000, 300 },
    [S_GVCP] = { GIGE, 0, 10000, 500 }, [S_GVCPRETRY] = { GIGE, 0, 100, 3 }, [S_NETMODE] = { GIGE, 1, 2, 1 },
    [S_SYNC] = { USB, 0, 10000, 1000 }, [S_XFERSIZE] = { USB, 0x400, 0x400000, 0x100000 },
    [S_XFERWAYS] = { USB, 1, 10, 2 }, [S_EVNODES] = { USB, 1, 64, 64 },
    [S_BAUD] = { CAML, 1, BAUDS, 1 }, [S_GENCP] = { CAML, 0, 10000, 500 },
};

void setdefaults(Hnd *h)
{
    for (int i = 0; i < NSET; i++) h->set[i] = sets[i].def;
}

/* the start of a native on an open device handle ho of the transport layer layer */
#define TLH(layer) DEV(NEED_OPEN); if (h->cam->tl != (layer)) return unlock(MV_E_SUPPORT)

static int setn(Hnd *h, int i, int v)
{
    if (v < sets[i].min || v > sets[i].max || (i == S_BAUD && (v & (v - 1)))) return MV_E_PARAMETER;
    h->set[i] = v;
    return MV_OK;
}

/* sets the setting i to v, or with out (Integer or MV_INT) reads it */
static int setting(JNIEnv *e, jobject ho, int i, int v, jobject out, int write)
{
    TLH(sets[i].tl);
    return unlock(write ? setn(h, i, v) : outi(e, out, h->set[i]));
}

#define SETTER(f, i) jint f(JNIEnv *e, jclass k, jobject ho, jint v) { return setting(e, ho, i, v, NULL, 1); }
#define GETTER(f, i) jint f(JNIEnv *e, jclass k, jobject ho, jobject o) { return setting(e, ho, i, 0, o, 0); }
SETTER(MV_GIGE_SetResend, S_RESEND)
SETTER(MV_GIGE_SetResendMaxRetryTimes, S_RETRY)
GETTER(MV_GIGE_GetResendMaxRetryTimes, S_RETRY)
SETTER(MV_GIGE_SetResendTimeInterval, S_INTERVAL)
GETTER(MV_GIGE_GetResendTimeInterval, S_INTERVAL)
SETTER(MV_GIGE_SetGvspTimeout, S_GVSP)
GETTER(MV_GIGE_GetGvspTimeout, S_GVSP)
SETTER(MV_GIGE_SetGvcpTimeout, S_GVCP)
GETTER(MV_GIGE_GetGvcpTimeout, S_GVCP)
SETTER(MV_GIGE_SetRetryGvcpTimes, S_GVCPRETRY)
GETTER(MV_GIGE_GetRetryGvcpTimes, S_GVCPRETRY)
SETTER(MV_GIGE_SetNetTransMode, S_NETMODE)
SETTER(MV_USB_SetSyncTimeOut, S_SYNC)
GETTER(MV_USB_GetSyncTimeOut, S_SYNC)
SETTER(MV_USB_SetTransferSize, S_XFERSIZE)
GETTER(MV_USB_GetTransferSize, S_XFERSIZE)
SETTER(MV_USB_SetTransferWays, S_XFERWAYS)
GETTER(MV_USB_GetTransferWays, S_XFERWAYS)
SETTER(MV_USB_SetEventNodeNum, S_EVNODES)
SETTER(MV_CAML_SetDeviceBaudrate, S_BAUD)
GETTER(MV_CAML_GetDeviceBaudrate, S_BAUD)
SETTER(MV_CAML_SetGenCPTimeOut, S_GENCP)

jint MV_GIGE_SetResend4(JNIEnv *e, jclass k, jobject ho, jint on, jint pct, jint timeout)
{
    TLH(GIGE);
    int old[3] = { h->set[S_RESEND], h->set[S_RESENDPCT], h->set[S_RESENDTO] };
    if (!setn(h, S_RESEND, on) && !setn(h, S_RESENDPCT, pct) && !setn(h, S_RESENDTO, timeout)) return unlock(MV_OK);
    memcpy(&h->set[S_RESEND], old, sizeof old);
    return unlock(MV_E_PARAMETER);
}

jint MV_CAML_GetSupportBaudrates(JNIEnv *e, jclass k, jobject ho, jobject out)
{
    TLH(CAML);
    return unlock(outi(e, out, BAUDS));
}

jint MV_CC_GetOptimalPacketSize(JNIEnv *e, jclass k, jobject ho)
{
    TLH(GIGE);
    return unlock((int) h->cam->v[N_PACKET]);
}

jint MV_GIGE_SetTransmissionType(JNIEnv *e, jclass k, jobject ho, jobject t)
{
    TLH(GIGE);
    int type = t ? genum(e, t, "transmissionType", DF(MV_GIGE_TRANSMISSION_TYPE)) : -1;
    return unlock(type < 0 ? MV_E_PARAMETER : (h->multicast = (type & 0xFFFF) == 1, MV_OK));
}

/* the Boolean and the MV_BOOL form */
jint MV_GIGE_GetMulticastStatus(JNIEnv *e, jclass k, jobject info, jobject out)
{
    lock();
    initcams();
    Cam *c = camfind(e, info);
    int on = 0;
    if (!c || !out) return unlock(MV_E_PARAMETER);
    if (c->tl != GIGE) return unlock(MV_E_SUPPORT);
    for (int i = 0; i < NH; i++)
        on |= handles[i] && handles[i]->cam == c && handles[i]->grabbing && handles[i]->multicast;
    sz(e, out, "value", on);
    return unlock(MV_OK);
}

static int parseip(JNIEnv *e, jstring s, unsigned *ip)
{
    char b[32], x;
    unsigned a[4];
    if (jstr(e, s, b, 32) < 0 || sscanf(b, "%u.%u.%u.%u%c", &a[0], &a[1], &a[2], &a[3], &x) != 4) return 0;
    if ((a[0] | a[1] | a[2] | a[3]) > 255) return 0;
    *ip = a[0] << 24 | a[1] << 16 | a[2] << 8 | a[3];
    return 1;
}

/* a GigE camera's new address, mask and gateway; ok tells whether they were well formed */
static int forceip(JNIEnv *e, jobject ho, int ok, unsigned ip, unsigned mask, unsigned gw)
{
    DEV(0);
    if (h->cam->tl != GIGE) return unlock(MV_E_SUPPORT);
    if (!ok) return unlock(MV_E_PARAMETER);
    h->cam->ip = ip, h->cam->mask = mask, h->cam->gw = gw;
    return unlock(MV_OK);
}

jint MV_GIGE_ForceIp(JNIEnv *e, jclass k, jobject ho, jstring ip, jstring mask, jstring gw)
{
    unsigned a = 0, m = 0, g = 0;
    return forceip(e, ho, parseip(e, ip, &a) && parseip(e, mask, &m) && parseip(e, gw, &g), a, m, g);
}

jint MV_GIGE_ForceIpEx(JNIEnv *e, jclass k, jobject ho, jint ip, jint mask, jint gw)
{
    return forceip(e, ho, 1, ip, mask, gw);
}

jint MV_GIGE_SetIpConfig(JNIEnv *e, jclass k, jobject ho, jobject cfg)
{
    DEV(0);
    int v = enumval(e, cfg);
    if (h->cam->tl != GIGE) return unlock(MV_E_SUPPORT);
    if (v != 0x04000000 && v != 0x05000000 && v != 0x06000000) return unlock(MV_E_PARAMETER);
    h->cam->ipcfg = v;
    return unlock(MV_OK);
}

/* no packet is sent: each simulated GigE camera whose keys match answers, and is triggered */
jint MV_GIGE_IssueActionCommand(JNIEnv *e, jclass k, jobject cmd, jobject res)
{
    char ip[16];
    int n = 0;
    if (!cmd || !res) return MV_E_PARAMETER;
    unsigned dk = gi(e, cmd, "nDeviceKey"), gk = gi(e, cmd, "nGroupKey"), gm = gi(e, cmd, "nGroupMask");
    jobject list = go(e, res, "pResults", AL);
    if (!list) so(e, res, "pResults", AL, list = newlist(e));
    (*e)->CallVoidMethod(e, list, (*e)->GetMethodID(e, classes[K_LIST], "clear", "()V"));
    lock();
    initcams();
    for (int i = 0; i < NCAM; i++) {
        Cam *c = &cams[i];
        if (c->tl != GIGE || c->lost || (unsigned) c->v[N_ADEVKEY] != dk || (unsigned) c->v[N_AGRPKEY] != gk
                || !((unsigned) c->v[N_AGRPMASK] & gm)) continue;
        jobject o = mkobj(e, K_ACTRES);
        ipstr(c->ip, ip);
        ss(e, o, "strDeviceAddress", ip);
        si(e, o, "nStatus", MV_OK);
        add(e, list, o);
        triggercam(c, TRIGSRC_ACTION1);
        n++;
    }
    si(e, res, "nNumResults", n);
    return unlock(MV_OK);
}

jobject MV_CAML_GetSerialPortList(JNIEnv *e, jclass k)
{
    jobject list = newlist(e);
    for (int i = 0; i < 2; i++) {
        jobject o = mkobj(e, K_PORT);
        ss(e, o, "serialPort", ports[i]);
        add(e, list, o);
    }
    return list;
}

jint MV_CAML_SetEnumSerialPorts(JNIEnv *e, jclass k, jobjectArray a)
{
    char p[64];
    int on[2] = { 0, 0 }, n = a ? (*e)->GetArrayLength(e, a) : -1;
    if (n < 0) return MV_E_PARAMETER;
    for (int i = 0; i < n; i++) {
        jobject o = (*e)->GetObjectArrayElement(e, a, i);
        int j = 0;
        if (!o || gs(e, o, "serialPort", p, 64) < 0) return MV_E_PARAMETER;
        while (j < 2 && strcmp(p, ports[j])) j++;
        if (j == 2) return MV_E_PARAMETER;
        on[j] = 1;
    }
    lock();
    memcpy(portenabled, on, sizeof on);
    return unlock(MV_OK);
}
