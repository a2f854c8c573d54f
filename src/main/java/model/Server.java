package model;

/**
 * The VPN server HomeActivity connects to; onStop saves each field and the next start reads them
 * back.
 */
public final class Server {
    public String country;
    public String flag;
    public String ovpn;
    public String ovpnUser;
    public String ovpnPassword;

    public Server(String country, String flag, String ovpn, String ovpnUser, String ovpnPassword) {
        this.country = country;
        this.flag = flag;
        this.ovpn = ovpn;
        this.ovpnUser = ovpnUser;
        this.ovpnPassword = ovpnPassword;
    }
}
