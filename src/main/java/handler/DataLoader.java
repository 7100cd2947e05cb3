package handler;

public class DataLoader {
}
