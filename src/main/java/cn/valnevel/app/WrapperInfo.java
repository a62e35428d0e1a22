package cn.valnevel.app;

/**
 * Only the type of SCWrapper.info.
 */
public class WrapperInfo {
}
