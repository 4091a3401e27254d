package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

public class HolidayDefDto extends AbstractDto {
}
