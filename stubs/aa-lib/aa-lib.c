/*
 * Stand-in for the native astronomy library "AA-lib" (libAA-lib.so) behind com.briteren.kaa.AAPlus.
 * No build of the original library is available; this is a small replacement written from the Kotlin
 * callers, using standard low-precision formulas (accuracy: Sun ~0.01 deg, Moon ~0.01 deg, planets a few
 * arcminutes between 1800 and 2050).
 *
 * Conventions (as the callers use them):
 *  - every "j2000Date" argument is a Julian date (UT), as julianDateFromGregorianCalendar returns;
 *  - solar objects: 0 Sun, 1 Moon, 2 Mercury, 3 Venus, 4 Mars, 5 Jupiter, 6 Saturn, 7 Uranus, 8 Neptune;
 *  - equatorialCoordinatesFromSolarObject returns {right ascension in hours, declination in degrees},
 *    of the date;
 *  - equatorial2Horizontal returns {azimuth (degrees from north through east), altitude (degrees)}; its
 *    longitude is positive east; with precess true, ra is in degrees (J2000 catalogue coordinates,
 *    precessed to the date), with precess false, ra is in hours (coordinates of the date);
 *  - getRise / getSet take the longitude positive west and return the Julian date of the first rise /
 *    set between the two dates, or 0 when there is none;
 *  - getNextMoonPhase: 1 new moon, 2 first quarter, 3 full moon, 4 last quarter;
 *  - calculateMoonIllumination: illuminated fraction of the disc in percent;
 *  - calendarGregorianFromJulianDate returns {year, month (1-12), day, hour, minute, second} (UT).
 */
#include <jni.h>
#include <math.h>

#define PI 3.14159265358979323846
#define RAD (PI / 180.0)
#define J2000 2451545.0
#define AU_KM 149597870.7

static double norm360(double x) { x = fmod(x, 360.0); return x < 0 ? x + 360.0 : x; }
static double sind(double x) { return sin(x * RAD); }
static double cosd(double x) { return cos(x * RAD); }

/* ---------- calendar ---------- */

static double jd_from_calendar(long y, long m, double d) {
    int gregorian = (y > 1582) || (y == 1582 && (m > 10 || (m == 10 && d >= 15)));
    if (m <= 2) { y -= 1; m += 12; }
    double b = 0;
    if (gregorian) { long a = (long) floor(y / 100.0); b = 2 - a + floor(a / 4.0); }
    return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + d + b - 1524.5;
}

static void calendar_from_jd(double jd, int out[6]) {
    double z = floor(jd + 0.5);
    long secs = lround((jd + 0.5 - z) * 86400.0);
    if (secs >= 86400) { secs -= 86400; z += 1; }
    double a = z;
    if (z >= 2299161) { double alpha = floor((z - 1867216.25) / 36524.25); a = z + 1 + alpha - floor(alpha / 4); }
    double b = a + 1524, c = floor((b - 122.1) / 365.25), d = floor(365.25 * c), e = floor((b - d) / 30.6001);
    int month = (int) (e < 14 ? e - 1 : e - 13);
    out[0] = (int) (month > 2 ? c - 4716 : c - 4715);
    out[1] = month;
    out[2] = (int) (b - d - floor(30.6001 * e));
    out[3] = (int) (secs / 3600);
    out[4] = (int) (secs / 60 % 60);
    out[5] = (int) (secs % 60);
}

/* Julian centuries of dynamical time since J2000 for a UT Julian date (Delta T from a polynomial fit). */
static double centuries_tt(double jd) {
    double y = 2000.0 + (jd - J2000) / 365.25, t = y - 2000.0, dt;
    if (y >= 1986 && y < 2005) dt = 63.86 + 0.3345 * t - 0.060374 * t * t;
    else if (y >= 2005 && y < 2050) dt = 62.92 + 0.32217 * t + 0.005589 * t * t;
    else dt = -20 + 32 * ((y - 1820) / 100) * ((y - 1820) / 100);
    return (jd + dt / 86400.0 - J2000) / 36525.0;
}

static double obliquity(double t) { return 23.439291 - 0.0130042 * t; }

/* Greenwich mean sidereal time in degrees for a UT Julian date. */
static double gmst(double jd) {
    double t = (jd - J2000) / 36525.0;
    return norm360(280.46061837 + 360.98564736629 * (jd - J2000) + 0.000387933 * t * t - t * t * t / 38710000.0);
}

static void ecliptic_to_equatorial(double lon, double lat, double eps, double *ra, double *dec) {
    *ra = norm360(atan2(sind(lon) * cosd(eps) - tan(lat * RAD) * sind(eps), cosd(lon)) / RAD);
    *dec = asin(sind(lat) * cosd(eps) + cosd(lat) * sind(eps) * sind(lon)) / RAD;
}

/* Precession of J2000 equatorial coordinates (degrees) to the equinox of t (centuries). */
static void precess_from_j2000(double t, double *ra, double *dec) {
    double zeta = (2306.2181 * t + 0.30188 * t * t + 0.017998 * t * t * t) / 3600.0;
    double z = (2306.2181 * t + 1.09468 * t * t + 0.018203 * t * t * t) / 3600.0;
    double theta = (2004.3109 * t - 0.42665 * t * t - 0.041833 * t * t * t) / 3600.0;
    double a = cosd(*dec) * sind(*ra + zeta);
    double b = cosd(theta) * cosd(*dec) * cosd(*ra + zeta) - sind(theta) * sind(*dec);
    double c = sind(theta) * cosd(*dec) * cosd(*ra + zeta) + cosd(theta) * sind(*dec);
    *ra = norm360(atan2(a, b) / RAD + z);
    *dec = asin(c) / RAD;
}

/* ---------- Sun ---------- */

/* Apparent geocentric ecliptic longitude of the Sun (mean equinox of date, degrees) and distance (AU). */
static void sun_position(double t, double *lon, double *r) {
    double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
    double m = 357.52911 + 35999.05029 * t - 0.0001537 * t * t;
    double e = 0.016708634 - 0.000042037 * t;
    double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sind(m) + (0.019993 - 0.000101 * t) * sind(2 * m)
               + 0.000289 * sind(3 * m);
    *r = 1.000001018 * (1 - e * e) / (1 + e * cosd(m + c));
    *lon = norm360(l0 + c - 0.005694 / *r);
}

/* ---------- Moon: principal periodic terms of the lunar theory ---------- */

static const signed char MOON_LR_ARGS[][4] = {
    {0,0,1,0},{2,0,-1,0},{2,0,0,0},{0,0,2,0},{0,1,0,0},{0,0,0,2},{2,0,-2,0},{2,-1,-1,0},{2,0,1,0},{2,-1,0,0},
    {0,1,-1,0},{1,0,0,0},{0,1,1,0},{2,0,0,-2},{0,0,1,2},{0,0,1,-2},{4,0,-1,0},{0,0,3,0},{4,0,-2,0},{2,1,-1,0},
    {2,1,0,0},{1,0,-1,0},{1,1,0,0},{2,-1,1,0},{2,0,2,0},{4,0,0,0},{2,0,-3,0},{0,1,-2,0},{2,0,-1,2},{2,-1,-2,0},
    {1,0,1,0},{2,-2,0,0},{0,1,2,0},{0,2,0,0},{2,-2,-1,0},{2,0,1,-2},{2,0,0,2},{4,-1,-1,0},{0,0,2,2},{3,0,-1,0},
    {2,1,1,0},{4,-1,-2,0},{0,2,-1,0},{2,2,-1,0},{2,1,-2,0},{2,-1,0,-2},{4,0,1,0},{0,0,4,0},{4,-1,0,0},{1,0,-2,0}};
static const double MOON_L[] = {
    6288774,1274027,658314,213618,-185116,-114332,58793,57066,53322,45758,
    -40923,-34720,-30383,15327,-12528,10980,10675,10034,8548,-7888,
    -6766,-5163,4987,4036,3994,3861,3665,-2689,-2602,2390,
    -2348,2236,-2120,-2069,2048,-1773,-1595,1215,-1110,-892,
    -810,759,-713,-700,691,596,549,537,520,-487};
static const double MOON_R[] = {
    -20905355,-3699111,-2955968,-569925,48888,-3149,246158,-152138,-170733,-204586,
    -129620,108743,104755,10321,0,79661,-34782,-23210,-21636,24208,
    30824,-8379,-16675,-12831,-10445,-11650,14403,-7003,0,10056,
    6322,-9884,5751,0,-4950,4130,0,-3958,0,3258,
    2616,-1897,-2117,2354,0,0,-1423,-1117,-1571,-1739};
static const signed char MOON_B_ARGS[][4] = {
    {0,0,0,1},{0,0,1,1},{0,0,1,-1},{2,0,0,-1},{2,0,-1,1},{2,0,-1,-1},{2,0,0,1},{0,0,2,1},{2,0,1,-1},{0,0,2,-1},
    {2,-1,0,-1},{2,0,-2,-1},{2,0,1,1},{2,1,0,-1},{2,-1,-1,1},{2,-1,0,1},{2,-1,-1,-1},{0,1,-1,-1},{4,0,-1,-1},{0,1,0,1},
    {0,0,0,3},{0,1,-1,1},{1,0,0,1},{0,1,1,1},{0,1,1,-1},{0,1,0,-1},{1,0,0,-1},{0,0,3,1},{4,0,0,-1},{4,0,-1,1}};
static const double MOON_B[] = {
    5128122,280602,277693,173237,55413,46271,32573,17198,9266,8822,
    8216,4324,4200,-3359,2463,2211,2065,-1870,1828,-1794,
    -1749,-1565,-1491,-1475,-1410,-1344,-1335,1107,1021,833};

/* Geocentric ecliptic longitude, latitude (mean equinox of date, degrees) and distance (km) of the Moon. */
static void moon_position(double t, double *lon, double *lat, double *dist) {
    double lp = norm360(218.3164477 + 481267.88123421 * t - 0.0015786 * t * t);
    double d = norm360(297.8501921 + 445267.1114034 * t - 0.0018819 * t * t);
    double m = norm360(357.5291092 + 35999.0502909 * t - 0.0001536 * t * t);
    double mp = norm360(134.9633964 + 477198.8675055 * t + 0.0087414 * t * t);
    double f = norm360(93.2720950 + 483202.0175233 * t - 0.0036539 * t * t);
    double a1 = 119.75 + 131.849 * t, a2 = 53.09 + 479264.290 * t, a3 = 313.45 + 481266.484 * t;
    double e = 1 - 0.002516 * t - 0.0000074 * t * t;
    double sl = 0, sr = 0, sb = 0;
    for (unsigned i = 0; i < sizeof MOON_L / sizeof MOON_L[0]; i++) {
        const signed char *g = MOON_LR_ARGS[i];
        double arg = g[0] * d + g[1] * m + g[2] * mp + g[3] * f;
        double k = g[1] == 0 ? 1 : (g[1] == 1 || g[1] == -1 ? e : e * e);
        sl += k * MOON_L[i] * sind(arg);
        sr += k * MOON_R[i] * cosd(arg);
    }
    for (unsigned i = 0; i < sizeof MOON_B / sizeof MOON_B[0]; i++) {
        const signed char *g = MOON_B_ARGS[i];
        double arg = g[0] * d + g[1] * m + g[2] * mp + g[3] * f;
        double k = g[1] == 0 ? 1 : (g[1] == 1 || g[1] == -1 ? e : e * e);
        sb += k * MOON_B[i] * sind(arg);
    }
    sl += 3958 * sind(a1) + 1962 * sind(lp - f) + 318 * sind(a2);
    sb += -2235 * sind(lp) + 382 * sind(a3) + 175 * sind(a1 - f) + 175 * sind(a1 + f) + 127 * sind(lp - mp)
          - 115 * sind(lp + mp);
    *lon = norm360(lp + sl / 1e6);
    *lat = sb / 1e6;
    *dist = 385000.56 + sr / 1000.0;
}

/* ---------- planets: Keplerian elements (J2000 ecliptic and equinox) and their rates per century ---------- */

static const double PLANETS[][12] = {
    /* a, e, i, L, long. perihelion, long. node, then the six rates */
    {0.38709927, 0.20563593, 7.00497902, 252.25032350, 77.45779628, 48.33076593,
     0.00000037, 0.00001906, -0.00594749, 149472.67411175, 0.16047689, -0.12534081},      /* Mercury */
    {0.72333566, 0.00677672, 3.39467605, 181.97909950, 131.60246718, 76.67984255,
     0.00000390, -0.00004107, -0.00078890, 58517.81538729, 0.00268329, -0.27769418},      /* Venus */
    {1.00000261, 0.01671123, -0.00001531, 100.46457166, 102.93768193, 0.0,
     0.00000562, -0.00004392, -0.01294668, 35999.37244981, 0.32327364, 0.0},              /* Earth-Moon */
    {1.52371034, 0.09339410, 1.84969142, -4.55343205, -23.94362959, 49.55953891,
     0.00001847, 0.00007882, -0.00813131, 19140.30268499, 0.44441088, -0.29257343},       /* Mars */
    {5.20288700, 0.04838624, 1.30439695, 34.39644051, 14.72847983, 100.47390909,
     -0.00011607, -0.00013253, -0.00183714, 3034.74612775, 0.21252668, 0.20469106},       /* Jupiter */
    {9.53667594, 0.05386179, 2.48599187, 49.95424423, 92.59887831, 113.66242448,
     -0.00125060, -0.00050991, 0.00193609, 1222.49362201, -0.41897216, -0.28867794},      /* Saturn */
    {19.18916464, 0.04725744, 0.77263783, 313.23810451, 170.95427630, 74.01692503,
     -0.00196176, -0.00004397, -0.00242939, 428.48202785, 0.40805281, 0.04240589},        /* Uranus */
    {30.06992276, 0.00859048, 1.77004347, -55.12002969, 44.96476227, 131.78422574,
     0.00026291, 0.00005105, 0.00035372, 218.45945325, -0.32241464, -0.00508664}};        /* Neptune */

/* Heliocentric ecliptic rectangular coordinates (AU, J2000) of planet p (index in PLANETS) at t. */
static void planet_helio(int p, double t, double xyz[3]) {
    const double *k = PLANETS[p];
    double a = k[0] + k[6] * t, e = k[1] + k[7] * t, i = k[2] + k[8] * t, l = k[3] + k[9] * t;
    double peri = k[4] + k[10] * t, node = k[5] + k[11] * t, w = peri - node;
    double m = fmod(l - peri, 360.0) * RAD, ea = m;
    for (int n = 0; n < 10; n++) ea -= (ea - e * sin(ea) - m) / (1 - e * cos(ea));
    double xp = a * (cos(ea) - e), yp = a * sqrt(1 - e * e) * sin(ea);
    double cw = cosd(w), sw = sind(w), cn = cosd(node), sn = sind(node), ci = cosd(i), si = sind(i);
    xyz[0] = (cw * cn - sw * sn * ci) * xp + (-sw * cn - cw * sn * ci) * yp;
    xyz[1] = (cw * sn + sw * cn * ci) * xp + (-sw * sn + cw * cn * ci) * yp;
    xyz[2] = (sw * si) * xp + (cw * si) * yp;
}

/* Right ascension and declination (degrees, equinox of date) and distance (AU) of a solar object. */
static void solar_object(double jd, int object, double *ra, double *dec, double *dist) {
    double t = centuries_tt(jd), eps = obliquity(t), lon, lat = 0;
    if (object < 0 || object > 8) {
        *ra = *dec = *dist = NAN;
    } else if (object == 0) {
        sun_position(t, &lon, dist);
        ecliptic_to_equatorial(lon, 0, eps, ra, dec);
    } else if (object == 1) {
        moon_position(t, &lon, &lat, dist);
        *dist /= AU_KM;
        ecliptic_to_equatorial(lon, lat, eps, ra, dec);
    } else {
        int p = object <= 3 ? object - 2 : object - 1;   /* skip the Earth-Moon line of the table */
        double earth[3], pl[3], v[3], d = 0, tl = t;
        planet_helio(2, t, earth);
        for (int n = 0; n < 2; n++) {   /* light time */
            planet_helio(p, tl, pl);
            for (int j = 0; j < 3; j++) v[j] = pl[j] - earth[j];
            d = sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
            tl = t - d * 0.0057755183 / 36525.0;
        }
        ecliptic_to_equatorial(atan2(v[1], v[0]) / RAD, asin(v[2] / d) / RAD, 23.4392911, ra, dec);
        precess_from_j2000(t, ra, dec);
        *dist = d;
    }
}

/* Azimuth from north through east and altitude, degrees; ra and dec in degrees of the date. */
static void horizontal(double jd, double ra, double dec, double lat, double lon_east, double *az, double *alt) {
    double h = gmst(jd) + lon_east - ra;
    *alt = asin(sind(lat) * sind(dec) + cosd(lat) * cosd(dec) * cosd(h)) / RAD;
    *az = norm360(atan2(sind(h), cosd(h) * sind(lat) - tan(dec * RAD) * cosd(lat)) / RAD + 180.0);
}

/* Altitude of a solar object above the altitude of its rise or set (upper limb, refraction). */
static double rise_altitude(double jd, int object, double lat, double lon_east) {
    double ra, dec, dist, az, alt, h0;
    solar_object(jd, object, &ra, &dec, &dist);
    horizontal(jd, ra, dec, lat, lon_east, &az, &alt);
    if (object == 0) h0 = -0.8333;
    else if (object == 1) h0 = 0.7275 * asin(6378.14 / (dist * AU_KM)) / RAD - 0.5667;
    else h0 = -0.5667;
    return alt - h0;
}

/* First crossing of the rise/set altitude between start and end (rising when rising != 0), or 0. */
static double crossing(double start, double end, double lat, double lon_west, int object, int rising) {
    const double step = 10.0 / 1440.0;
    double t0 = start, a0 = rise_altitude(start, object, lat, -lon_west);
    while (t0 < end) {
        double t1 = t0 + step > end ? end : t0 + step, a1 = rise_altitude(t1, object, lat, -lon_west);
        if ((rising && a0 < 0 && a1 >= 0) || (!rising && a0 >= 0 && a1 < 0)) {
            for (int n = 0; n < 30; n++) {
                double tm = (t0 + t1) / 2, am = rise_altitude(tm, object, lat, -lon_west);
                if ((am < 0) == (a0 < 0)) { t0 = tm; a0 = am; } else t1 = tm;
            }
            return (t0 + t1) / 2;
        }
        t0 = t1; a0 = a1;
        if (t1 >= end) break;
    }
    return 0;
}

/* Elongation of the Moon from the Sun in ecliptic longitude (0 new, 180 full) and the phase angle. */
static void moon_phase(double jd, double *elongation, double *phase_angle) {
    double t = centuries_tt(jd), ls, r, lm, bm, dm;
    sun_position(t, &ls, &r);
    moon_position(t, &lm, &bm, &dm);
    *elongation = norm360(lm - ls);
    double cpsi = cosd(bm) * cosd(lm - ls), psi = acos(cpsi), rk = r * AU_KM;
    *phase_angle = atan2(rk * sin(psi), dm - rk * cpsi) / RAD;
}

/* ---------- JNI ---------- */

JNIEXPORT jdouble JNICALL Java_com_briteren_kaa_AAPlus_calculateMoonIllumination(JNIEnv *env, jobject self, jdouble jd) {
    double elongation, i;
    moon_phase(jd, &elongation, &i);
    return (1 + cosd(i)) / 2 * 100.0;
}

JNIEXPORT jint JNICALL Java_com_briteren_kaa_AAPlus_getNextMoonPhase(JNIEnv *env, jobject self, jdouble jd) {
    double elongation, i;
    moon_phase(jd, &elongation, &i);
    if (elongation < 90) return 2;
    if (elongation < 180) return 3;
    if (elongation < 270) return 4;
    return 1;
}

JNIEXPORT jdouble JNICALL Java_com_briteren_kaa_AAPlus_getRise(JNIEnv *env, jobject self, jdouble start, jdouble end,
                                                               jdouble lat, jdouble lon, jint object) {
    return crossing(start, end, lat, lon, object, 1);
}

JNIEXPORT jdouble JNICALL Java_com_briteren_kaa_AAPlus_getSet(JNIEnv *env, jobject self, jdouble start, jdouble end,
                                                              jdouble lat, jdouble lon, jint object) {
    return crossing(start, end, lat, lon, object, 0);
}

JNIEXPORT jintArray JNICALL Java_com_briteren_kaa_AAPlus_calendarGregorianFromJulianDate(JNIEnv *env, jobject self,
                                                                                         jdouble jd) {
    int date[6];
    calendar_from_jd(jd, date);
    jintArray result = (*env)->NewIntArray(env, 6);
    if (result != NULL) (*env)->SetIntArrayRegion(env, result, 0, 6, (const jint *) date);
    return result;
}

JNIEXPORT jdoubleArray JNICALL Java_com_briteren_kaa_AAPlus_equatorialCoordinatesFromSolarObject(JNIEnv *env,
                                                                                                 jobject self, jdouble jd,
                                                                                                 jint object) {
    double ra, dec, dist;
    solar_object(jd, object, &ra, &dec, &dist);
    double values[2] = {ra / 15.0, dec};
    jdoubleArray result = (*env)->NewDoubleArray(env, 2);
    if (result != NULL) (*env)->SetDoubleArrayRegion(env, result, 0, 2, values);
    return result;
}

JNIEXPORT jdouble JNICALL Java_com_briteren_kaa_AAPlus_julianDateFromGregorianCalendar(JNIEnv *env, jobject self,
                                                                                      jlong year, jlong month,
                                                                                      jdouble day, jdouble hour,
                                                                                      jdouble minute, jdouble second) {
    return jd_from_calendar((long) year, (long) month, day + (hour + (minute + second / 60.0) / 60.0) / 24.0);
}

JNIEXPORT jdoubleArray JNICALL Java_com_briteren_kaa_AAPlus_equatorial2Horizontal(JNIEnv *env, jobject self,
                                                                                  jdouble jd, jdouble ra, jdouble dec,
                                                                                  jdouble lat, jdouble lon,
                                                                                  jboolean precess) {
    double ra_deg = ra, dec_deg = dec, az, alt;
    if (precess) precess_from_j2000(centuries_tt(jd), &ra_deg, &dec_deg);
    else ra_deg = ra * 15.0;
    horizontal(jd, ra_deg, dec_deg, lat, lon, &az, &alt);
    double values[2] = {az, alt};
    jdoubleArray result = (*env)->NewDoubleArray(env, 2);
    if (result != NULL) (*env)->SetDoubleArrayRegion(env, result, 0, 2, values);
    return result;
}
