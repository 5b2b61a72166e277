/*
 * Reads the company's name and address with one query in getCompany and exposes them through
 * getters.
 */
package com.peasx.desktop.company.db;

import globals.DBConnection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The company's name and address from the COMPANY table; blanks when it has no row.
 */
public class CompanyData {

    public static CompanyData getCompany() {
        CompanyData company = new CompanyData();
        try (Connection con = DBConnection.getConnection();
                ResultSet rs = con.createStatement().executeQuery("SELECT NAME, ADDRESS FROM COMPANY")) {
            // Only the first row is read; when there is none, both fields keep their empty-string
            // defaults, and a NULL column comes back as null.
            if (rs.next()) {
                company.companyName = rs.getString(1);
                company.address = rs.getString(2);
            }
        } catch (SQLException ex) {
            // SQL failures surface as IllegalStateException.
            throw new IllegalStateException(ex);
        }
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    String companyName = "";
    String address = "";
}
