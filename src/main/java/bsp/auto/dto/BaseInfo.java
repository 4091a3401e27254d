package bsp.auto.dto;

public class BaseInfo {
}
