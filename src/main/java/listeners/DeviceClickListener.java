package listeners;

public class DeviceClickListener {
}
