package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class MonitorWatchDto extends AbstractDto {
}
