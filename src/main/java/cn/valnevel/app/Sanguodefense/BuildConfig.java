package cn.valnevel.app.Sanguodefense;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
