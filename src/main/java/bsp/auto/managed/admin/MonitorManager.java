package bsp.auto.managed.admin;

import bsp.auto.managed.base.AbstractManager;

/**
 * <p>
 * 監視モニタの管理Bean。
 * システム認証の管理Bean(SystemAuthenticationManager)が保持する。
 * </p>
 */
public class MonitorManager extends AbstractManager {
}
