package bsp.auto.managed.base;

public abstract class AbstractManager {
}
