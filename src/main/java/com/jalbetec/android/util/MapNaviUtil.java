/*
 * Checks whether three third-party map apps are installed, converts coordinates between the BD-09
 * and GCJ-02 systems, and opens each app's navigation through a view intent built from a URI. The
 * installed checks that take a Context first ask the PackageManager and fall back to testing a
 * file path. The checks without a Context use only the file path. openBaiduMap converts its GCJ-02
 * input to BD-09 with GCJ02ToBD09 before building the URI, while the other two open methods pass
 * latitude and longitude unchanged.
 */
package com.jalbetec.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amap.api.maps.model.LatLng;

import java.io.File;

public class MapNaviUtil {
    // 高德地图 包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    // 百度地图 包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    // 腾讯地图 包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    //是否安装高德地图
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    //是否安装高德地图
    public static boolean isGdMapInstalled(Context context) {
        return isAppInstalled(context, PN_GAODE_MAP);
    }

    //是否安装百度地图
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    //是否安装百度地图
    public static boolean isBaiduMapInstalled(Context context) {
        return isAppInstalled(context, PN_BAIDU_MAP);
    }

    //是否安装腾讯地图
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    //是否安装腾讯地图
    public static boolean isTencentMapInstalled(Context context) {
        return isAppInstalled(context, PN_TENCENT_MAP);
    }

    /* 核心判断 */
    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws when the package is not found, so reaching the return means
            // the PackageManager knows the app.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            Log.e("TAG", "isAppInstalled: " + packageInfo);
            return true;
        } catch (Exception e) {
            Log.e("TAG", "Exception:" + e);
            // On any lookup failure, the result falls back to the file-path check instead of
            // returning false straight away.
            return isInstallPackage(packageName);
        }
    }

    // 通过应用数据目录是否存在判断是否安装
    private static boolean isInstallPackage(String packageName) {
        // The path is built by appending the package name to a fixed directory string. The result
        // is true only if something exists at that exact path.
        String localPath = "storage/emulated/0/Android/data/" + packageName;
        File file = new File(localPath);
        return file.exists();
    }

    /**
     * Equal to π·3000/180. Both conversions use it to scale the small sine and cosine correction
     * terms.
     */
    private static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即百度 转 谷歌、高德
     *
     * @param bd_latlng 百度坐标
     * @return 谷歌、高德坐标
     */
    public static LatLng BD09ToGCJ02(LatLng bd_latlng) {
        // The BD-09 offsets are removed first. The point is then converted to polar form, the
        // radius and angle corrections are subtracted, and the result is converted back. This is
        // the reverse of the steps in GCJ02ToBD09.
        double x = bd_latlng.longitude - 0.0065;
        double y = bd_latlng.latitude - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lat = z * Math.sin(theta); //纬度
        double gg_lng = z * Math.cos(theta); //经度
        // LatLng takes latitude first, so the values are passed as (gg_lat, gg_lng), not in the
        // x/y order used above.
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即 谷歌、高德 转 百度
     *
     * @return 百度坐标
     */
    public static LatLng GCJ02ToBD09(LatLng gg_latlng) {
        double x = gg_latlng.longitude;
        double y = gg_latlng.latitude;
        // Example: GCJ-02 (0, 0) gives z = 0 and theta ≈ 0.000003, so the result is BD-09 (lat
        // 0.006, lng 0.0065), which is exactly the offsets added below.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);

    }

    //打开高德导航
    public static void openGaoDeMap(Context context, double lat, double lon) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI scheme and parameters used to open the map depend on this check. The second
            // form also passes a ride type.
            if (PMUtil.Companion.isIsuladContainer()) {
                intent.setData(Uri.parse("amapuri://route/plan?sourceApplication=2131755074&dlat=" + lat + "&dlon=" + lon + "&t=3"));
            } else {
                intent.setData(Uri.parse("androidamap://openFeature?featureName=OnRideNavi&rideType=elebike&sourceApplication=2131755074&lat=" + lat + "&lon=" + lon + "&dev=0"));
            }
            // If no installed app handles the URI, startActivity throws. The catch below turns
            // that into a not-installed toast.
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "openGaoDeMap: " + e);
            ToastUtil.showShort(context, "您还未安装高德地图");
        }
    }


    //打开百度导航
    public static void openBaiduMap(Context context, double lat, double lon) {
        try {
            // The URI below declares coord_type=bd09ll, so the incoming coordinates are converted
            // with GCJ02ToBD09 first.
            LatLng latLng = MapNaviUtil.GCJ02ToBD09(new LatLng(lat, lon));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            String direct = "baidumap://map/direction?origin=我的位置&destination=" + latLng.latitude + "," + latLng.longitude + "&coord_type=bd09ll&mode=riding&sy=5&src=2131755074";
            intent.setData(Uri.parse(direct));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "openBaiduMap: " + e);
            ToastUtil.showShort(context, "您还未安装百度地图");
        }
    }


    //打开腾讯导航
    public static void openTencent(Context context, double lat, double lon) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            /** 骑行 type=bike*/
            String direct = "qqmap://map/routeplan?type=bike&from=我的位置&tocoord=" + lat + "," + lon + "&referer=2131755074";
            intent.setData(Uri.parse(direct));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "openTencent: " + e);
            ToastUtil.showShort(context, "您还未安装腾讯地图");
        }
    }

}
